/*
 * Holds typed references to the views of a difficulty card so callers can reach them without
 * repeated lookups. Each of the three constructors fixes a layout variant, and getRoot uses that
 * variant to decide which stored view is the root. The static bind method is the only factory
 * shown. It checks the required child IDs in a fixed order and builds a variant-2 binding, or
 * throws naming the first ID it could not find.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are typed loosely (View) because each variant stores a different widget type in the
 * same slot.
 */
public final class DifficultyCardBinding implements ViewBinding {
  /**
   * Set only by the constructor that was used (0, 1 or 2) and never changed, so getRoot always
   * answers the same way for a given instance.
   */
  public final int layoutVariant;
  public final LinearLayout containerLayout;

  public final View actionView;

  public final View detailImageView;

  public final View detailTextView;

  public final ImageView imageView;

  public final TextView titleView;

  @Override
  public View getRoot() {
    // Variant 0 is rooted at a CardView, the others at the LinearLayout.
    switch (layoutVariant) {
      case 0:
        // Only the variant-0 constructor stores a CardView in actionView. For variant 1 or 2 this
        // cast would fail with ClassCastException if that branch were reached.
        return (CardView) actionView;
      case 1:
        return getContainerLayout();
      case 2:
        return getContainerLayout();
      default:
        return getContainerLayout();
    }
  }

  /**
   * Returns containerLayout on every branch, so the variant makes no difference here.
   */
  public LinearLayout getContainerLayout() {
    switch (layoutVariant) {
      case 1:
        return containerLayout;
      case 2:
        return containerLayout;
      default:
        return containerLayout;
    }
  }

  /**
   * Variant 0: the CardView passed as actionView doubles as the root.
   */
  public DifficultyCardBinding(CardView actionView,
      DifficultyCustomView detailTextView, CardView detailImageView,
      TextView titleView, LinearLayout containerLayout,
      ImageView imageView) {
    this.layoutVariant = 0;
    this.actionView = actionView;
    this.detailTextView = detailTextView;
    this.detailImageView = detailImageView;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
  }

  /**
   * Variant 2, the one bind produces. The LinearLayout root serves as the container.
   */
  public DifficultyCardBinding(LinearLayout containerLayout,
      MaterialButton actionView, TextView titleView, ImageView imageView,
      LinearLayout detailImageView, TextView detailTextView) {
    this.layoutVariant = 2;
    this.containerLayout = containerLayout;
    this.actionView = actionView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.detailImageView = detailImageView;
    this.detailTextView = detailTextView;
  }

  /**
   * Variant 1: rooted at containerLayout, with a plain ImageView in the detail-image slot.
   */
  public DifficultyCardBinding(LinearLayout containerLayout,
      ImageView imageView, TextView titleView, View actionView,
      ImageView detailImageView, TextView detailTextView) {
    this.layoutVariant = 1;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.actionView = actionView;
    this.detailImageView = detailImageView;
    this.detailTextView = detailTextView;
  }

  /**
   * Each lookup overwrites id before it runs, so when a lookup returns null the labelled block is
   * left with id holding exactly the missing ID. For example, if addNewButton and description are
   * found but image is not, the exception names the image ID. The final return is only reached
   * when all four views are present.
   */
  public static DifficultyCardBinding bind(View view) {
    final MaterialButton addNewButton;
    final TextView description;
    final ImageView image;
    final TextView title;
    int id;
    missingId: {
      id = R.id.addNewButton;
      addNewButton = ViewBindings.findChildViewById(view, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.description;
      description = ViewBindings.findChildViewById(view, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens before the title lookup. A root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout layout = (LinearLayout) view;
      id = R.id.title;
      title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The root LinearLayout fills both the container slot and the detail-image slot.
      return new DifficultyCardBinding(layout, addNewButton, description, image,
          layout, title);
    }
    // Turns the numeric ID into its resource name so the message is readable. getResourceName
    // itself throws if the ID has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

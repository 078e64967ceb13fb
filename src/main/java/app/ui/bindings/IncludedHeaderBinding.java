/*
 * Binds a two-child header layout that comes in several shapes. It records which shape it has with
 * a variant number: bindIconText produces variant 2 on a LinearLayout root, and bindTitleViewMore
 * produces variant 4 on a ConstraintLayout root. getRoot routes variants 0–3 through getLinearRoot
 * and all others through getConstraintRoot. Each factory checks its child IDs in order and throws
 * with the name of the first one missing.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvoto.telnetec.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedHeaderBinding implements ViewBinding {
  public final int layoutVariant;
  public final ViewGroup rootGroup;

  public final View secondaryView;

  public final TextView textView;

  @Override
  public View getRoot() {
    // Variants 0-3 have a LinearLayout root, the others a ConstraintLayout root.
    switch (layoutVariant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      case 3:
        return getLinearRoot();
      case 4:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Casts on every branch regardless of variant. Calling it on a binding whose root is a
   * ConstraintLayout (for example, one made by bindTitleViewMore) throws ClassCastException, so
   * callers should check the variant first.
   */
  public LinearLayout getLinearRoot() {
    switch (layoutVariant) {
      case 0:
        return (LinearLayout) rootGroup;
      case 1:
        return (LinearLayout) rootGroup;
      case 2:
        return (LinearLayout) rootGroup;
      case 3:
        return (LinearLayout) rootGroup;
      case 4:
        return (LinearLayout) rootGroup;
      default:
        return (LinearLayout) rootGroup;
    }
  }

  /**
   * The mirror of getLinearRoot: on a LinearLayout-rooted binding, such as one from bindIconText,
   * this cast fails.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (layoutVariant) {
      case 0:
        return (ConstraintLayout) rootGroup;
      case 1:
        return (ConstraintLayout) rootGroup;
      case 2:
        return (ConstraintLayout) rootGroup;
      case 3:
        return (ConstraintLayout) rootGroup;
      case 4:
        return (ConstraintLayout) rootGroup;
      default:
        return (ConstraintLayout) rootGroup;
    }
  }

  /**
   * The constructor does not check that rootGroup's type matches layoutVariant. A mismatch only
   * shows up when getRoot casts.
   */
  public IncludedHeaderBinding(ViewGroup rootGroup, View secondaryView,
      TextView textView, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootGroup = rootGroup;
    this.secondaryView = secondaryView;
    this.textView = textView;
  }

  /**
   * Looks up icon, then text. id keeps the last ID tried, so the exception names whichever lookup
   * returned null first.
   */
  public static IncludedHeaderBinding bindIconText(View view) {
    final ImageView icon;
    final TextView text;
    int id;
    missingId: {
      id = R.id.icon;
      icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // Variant 2 sends getRoot through getLinearRoot, which matches the LinearLayout cast done
      // here.
      return new IncludedHeaderBinding((LinearLayout) view, icon, text, 2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The title goes into secondaryView and the viewMore TextView into textView, following the
   * constructor's parameter order.
   */
  public static IncludedHeaderBinding bindTitleViewMore(View view) {
    final TextView title;
    final TextView viewMore;
    int id;
    missingId: {
      id = R.id.title;
      title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewMore;
      viewMore = ViewBindings.findChildViewById(view, id);
      if (viewMore == null) {
        break missingId;
      }

      // Variant 4 makes getRoot use getConstraintRoot, which agrees with the ConstraintLayout cast
      // here.
      return new IncludedHeaderBinding((ConstraintLayout) view, title, viewMore, 4);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

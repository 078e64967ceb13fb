/*
 * Binds a pair of next and previous buttons inside a root whose widget type depends on the variant
 * number stored with it. bind is the one factory shown: it finds both buttons and produces variant
 * 3 on a LinearLayout root. getRoot sends variants 0, 3 and anything unknown through
 * getLinearRoot, and casts directly for variant 1 (a CardView) and variant 2 (a ConstraintLayout).
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zalvoto.telnetec.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationButtonsBinding implements ViewBinding {
  public final int layoutVariant;
  public final ViewGroup rootGroup;

  public final View nextButton;

  public final View previousButton;

  @Override
  public View getRoot() {
    // The root view type depends on the layout this binding was created for.
    switch (layoutVariant) {
      case 0:
        return getLinearRoot();
      case 1:
        return (CardView) rootGroup;
      case 2:
        return (ConstraintLayout) rootGroup;
      case 3:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Casts on every branch, so calling this on a variant-1 or variant-2 binding whose root is not a
   * LinearLayout throws ClassCastException.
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
      default:
        return (LinearLayout) rootGroup;
    }
  }

  /**
   * The variant is not checked against rootGroup's real type. A mismatch shows up only as a cast
   * failure in getRoot or getLinearRoot.
   */
  public NavigationButtonsBinding(ViewGroup rootGroup, View nextButton,
      View previousButton, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootGroup = rootGroup;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  /**
   * Looks up next_button before previous_button. If both are missing, the exception names
   * next_button, because the block exits at the first null.
   */
  public static NavigationButtonsBinding bind(View view) {
    final MaterialButton nextButton;
    final MaterialButton previousButton;
    int id;
    missingId: {
      id = R.id.next_button;
      nextButton = ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      previousButton = ViewBindings.findChildViewById(view, id);
      if (previousButton == null) {
        break missingId;
      }

      // Variant 3 makes getRoot use getLinearRoot, which agrees with the LinearLayout cast done
      // here. A root of another type fails at this cast instead.
      return new NavigationButtonsBinding((LinearLayout) view, nextButton, previousButton, 3);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Stores a root ViewGroup, two child views and a TextView for a list item that can have different
 * root types. The caller-supplied variant number decides which type getRoot casts the root to.
 * There is no factory here, so the caller must pair the variant with a matching root.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemVariantBinding implements ViewBinding {
  public final int layoutVariant;
  public final ViewGroup rootGroup;

  public final View firstView;

  public final View secondView;

  public final TextView textView;

  @Override
  public View getRoot() {
    // Variant 0 has a LinearLayout root, the others a ConstraintLayout root.
    switch (layoutVariant) {
      // Only variant 0 expects a LinearLayout root. Variant 2 and every other value, including
      // unknown ones, expect a ConstraintLayout, so a wrong pairing throws ClassCastException at
      // this point.
      case 0:
        return (LinearLayout) rootGroup;
      case 2:
        return (ConstraintLayout) rootGroup;
      default:
        return (ConstraintLayout) rootGroup;
    }
  }

  public ListItemVariantBinding(ViewGroup rootGroup, View firstView,
      View secondView, TextView textView, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.secondView = secondView;
    this.textView = textView;
  }
}

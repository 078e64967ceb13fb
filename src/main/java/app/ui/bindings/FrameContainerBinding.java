/*
 * Bundles a root ViewGroup and three child views, and picks the root's widget type from a variant
 * number the caller passes in. It has no lookup or inflation of its own, so whoever builds it must
 * pass views that fit the variant.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  public final int layoutVariant;
  public final ViewGroup rootGroup;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  @Override
  public View getRoot() {
    // Variant 0 has a LinearLayout root, the others a FrameLayout root.
    switch (layoutVariant) {
      case 0:
        // The cast enforces the variant contract. A variant-0 binding built around a FrameLayout,
        // or any other variant built around a LinearLayout, throws ClassCastException here rather
        // than at construction.
        return (LinearLayout) rootGroup;
      case 1:
        return (FrameLayout) rootGroup;
      default:
        return (FrameLayout) rootGroup;
    }
  }

  public FrameContainerBinding(ViewGroup rootGroup, View firstView,
      View secondView, View thirdView, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
}

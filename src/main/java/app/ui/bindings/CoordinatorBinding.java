package app.ui.bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.BindingRoot;

/**
 * Wraps a CoordinatorLayout and a nested ScrollCardsBinding. getRoot returns the coordinator, not
 * the nested root.
 */
@SuppressWarnings("all")
public final class CoordinatorBinding implements BindingRoot {
  
  public final CoordinatorLayout rootView;
  
  public final ScrollCardsBinding contentBinding;
  
  public CoordinatorBinding(CoordinatorLayout rootView,
      ScrollCardsBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
}

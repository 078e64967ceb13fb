package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import ui.BindingRoot;

/**
 * A title above a nested navigation-buttons binding, under a ConstraintLayout root. getRoot
 * returns only the outer root.
 */
public final class TitleHeaderBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final NavigationButtonsBinding navigationBinding;

  public final TextView titleView;

  public TitleHeaderBinding(ConstraintLayout root, TextView titleView,
      NavigationButtonsBinding navigationBinding) {
    this.root = root;
    this.titleView = titleView;
    this.navigationBinding = navigationBinding;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

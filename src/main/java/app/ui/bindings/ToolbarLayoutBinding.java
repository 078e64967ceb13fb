package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import ui.BindingRoot;

/**
 * Holds the toolbar of a layout rooted at a LinearLayout. getRoot returns that root.
 */
public final class ToolbarLayoutBinding implements BindingRoot {
  public final LinearLayout rootLayout;

  public final MaterialToolbar toolbar;

  public ToolbarLayoutBinding(LinearLayout rootLayout, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}

package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import ui.BindingRoot;

/**
 * Holds a single ImageView inside a LinearLayout root, returned by getRoot.
 */
public final class IconRowBinding implements BindingRoot {
  public final LinearLayout root;

  public final ImageView iconView;

  public IconRowBinding(LinearLayout root, ImageView iconView) {
    this.root = root;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import ui.BindingRoot;

/**
 * An avatar image and a title under a LinearLayout root. getRoot returns the root, not the avatar.
 */
public final class ShapeImageBinding implements BindingRoot {
  public final LinearLayout root;

  public final ShapeableImageView avatarView;

  public final TextView titleView;

  public ShapeImageBinding(LinearLayout root,
      ShapeableImageView avatarView, TextView titleView) {
    this.root = root;
    this.avatarView = avatarView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

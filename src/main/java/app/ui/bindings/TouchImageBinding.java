package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvoto.telnetec.common.customviews.TouchImageView;
import ui.BindingRoot;

/**
 * Holds a TouchImageView inside a ConstraintLayout root, which getRoot returns.
 */
public final class TouchImageBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final TouchImageView imageView;

  public TouchImageBinding(ConstraintLayout root, TouchImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

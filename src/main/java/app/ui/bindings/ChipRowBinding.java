package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import ui.BindingRoot;

/**
 * Holds a single Chip inside a LinearLayout root, which getRoot returns.
 */
public final class ChipRowBinding implements BindingRoot {
  public final LinearLayout root;

  public final Chip chipView;

  public ChipRowBinding(LinearLayout root, Chip chipView) {
    this.root = root;
    this.chipView = chipView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

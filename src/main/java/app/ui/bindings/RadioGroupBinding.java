package app.ui.bindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import ui.BindingRoot;

/**
 * Holds a RadioGroup inside a ConstraintLayout root. getRoot returns the ConstraintLayout passed
 * in.
 */
public final class RadioGroupBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final RadioGroup radioGroup;

  public RadioGroupBinding(ConstraintLayout root, RadioGroup radioGroup) {
    this.root = root;
    this.radioGroup = radioGroup;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

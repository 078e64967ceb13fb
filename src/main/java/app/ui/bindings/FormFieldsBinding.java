package app.ui.bindings;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ui.BindingRoot;

/**
 * Form layout rooted at a ConstraintLayout. It holds three text input layouts, two edit texts, a
 * dropdown and nested navigation buttons.
 */
public final class FormFieldsBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final NavigationButtonsBinding buttonsBinding;

  public final AutoCompleteTextView dropdownView;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondLayout;

  public final TextInputLayout thirdLayout;

  /**
   * The three layouts come before the two edit texts, unlike the field order. Positional callers
   * must follow this list.
   */
  public FormFieldsBinding(ConstraintLayout root,
      NavigationButtonsBinding buttonsBinding,
      AutoCompleteTextView dropdownView, TextInputLayout firstLayout,
      TextInputLayout secondLayout, TextInputLayout thirdLayout,
      TextInputEditText firstInput, TextInputEditText secondInput) {
    this.root = root;
    this.buttonsBinding = buttonsBinding;
    this.dropdownView = dropdownView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

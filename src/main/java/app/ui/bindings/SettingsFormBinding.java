/*
 * Holds the views of a settings form in one of two shapes, chosen by which constructor is used.
 * Variant 0 is rooted at a LinearLayout that holds a text input, a switch and a text-input layout.
 * Variant 1 is rooted at a ConstraintLayout stored in primaryView, with containerLayout as an
 * inner LinearLayout. getRoot picks the root from the stored variant.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {
  public final int layoutVariant;
  public final LinearLayout containerLayout;

  /**
   * Its meaning depends on the variant: an input field in variant 0, the root ConstraintLayout in
   * variant 1.
   */
  public final View primaryView;

  public final View secondaryView;

  public final View tertiaryView;

  public final TextView labelView;

  @Override
  public View getRoot() {
    // Variant 0 is rooted at the LinearLayout, variant 1 at the ConstraintLayout.
    switch (layoutVariant) {
      case 0:
        return containerLayout;
      default:
        // Every variant except 0 is assumed to come from the second constructor, the only one that
        // stores a ConstraintLayout in primaryView.
        return (ConstraintLayout) primaryView;
    }
  }

  public SettingsFormBinding(LinearLayout containerLayout, TextInputEditText primaryView,
      SwitchMaterial secondaryView, TextInputLayout tertiaryView, TextView labelView) {
    this.layoutVariant = 0;
    this.containerLayout = containerLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.labelView = labelView;
  }

  /**
   * Variant 1: the views occupy the same slots as in variant 0 but are different widget types, for
   * example an ImageView in secondaryView.
   */
  public SettingsFormBinding(ConstraintLayout primaryView, ImageView secondaryView,
      TextView labelView, TextView tertiaryView, LinearLayout containerLayout) {
    this.layoutVariant = 1;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.labelView = labelView;
    this.tertiaryView = tertiaryView;
    this.containerLayout = containerLayout;
  }
}

package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvoto.telnetec.common.customviews.DifficultyLevelSliderCustomView;
import ui.BindingRoot;

/**
 * Five difficulty sliders, a nested difficulty card binding and navigation buttons, all under one
 * ConstraintLayout root.
 */
public final class DifficultySliderBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final NavigationButtonsBinding buttonsBinding;

  public final DifficultyCardBinding detailBinding;

  public final DifficultyLevelSliderCustomView sliderFive;

  public final DifficultyLevelSliderCustomView sliderFour;

  public final DifficultyLevelSliderCustomView sliderOne;

  public final DifficultyLevelSliderCustomView sliderThree;

  public final DifficultyLevelSliderCustomView sliderTwo;

  /**
   * Slider parameters come alphabetically (five, four, one, three, two). Positional callers must
   * match this order.
   */
  public DifficultySliderBinding(ConstraintLayout root,
      DifficultyCardBinding detailBinding,
      NavigationButtonsBinding buttonsBinding,
      DifficultyLevelSliderCustomView sliderFive,
      DifficultyLevelSliderCustomView sliderFour,
      DifficultyLevelSliderCustomView sliderOne,
      DifficultyLevelSliderCustomView sliderThree,
      DifficultyLevelSliderCustomView sliderTwo) {
    this.root = root;
    this.detailBinding = detailBinding;
    this.buttonsBinding = buttonsBinding;
    this.sliderFive = sliderFive;
    this.sliderFour = sliderFour;
    this.sliderOne = sliderOne;
    this.sliderThree = sliderThree;
    this.sliderTwo = sliderTwo;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

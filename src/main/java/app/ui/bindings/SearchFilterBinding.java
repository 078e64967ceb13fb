package app.ui.bindings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.stfalcon.pricerangebar.RangeBarWithChart;
import ui.BindingRoot;

/**
 * Filter screen rooted at a NestedScrollView. It holds six chips, a chip group, a price range bar
 * with chart, a sort spinner and text views.
 */
public final class SearchFilterBinding implements BindingRoot {
  public final NestedScrollView scrollRoot;

  public final Chip chipFive;

  public final ChipGroup chipGroup;

  public final Chip chipFour;

  public final Chip chipOne;

  public final Chip chipSix;

  public final Chip chipThree;

  public final Chip chipTwo;

  public final TextView labelView;

  public final RangeBarWithChart priceRangeBar;

  public final TextView resultCountView;

  public final Spinner sortSpinner;

  public final TextView valueView;

  /**
   * Parameter order is not field order: chipGroup sits between chipThree and chipFour. Positional
   * callers must follow this list.
   */
  public SearchFilterBinding(NestedScrollView scrollRoot, TextView labelView,
      Chip chipOne, Chip chipTwo, Chip chipThree,
      ChipGroup chipGroup, Chip chipFour, Chip chipFive,
      Chip chipSix, TextView valueView,
      RangeBarWithChart priceRangeBar, Spinner sortSpinner,
      TextView resultCountView) {
    this.scrollRoot = scrollRoot;
    this.labelView = labelView;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipGroup = chipGroup;
    this.chipFour = chipFour;
    this.chipFive = chipFive;
    this.chipSix = chipSix;
    this.valueView = valueView;
    this.priceRangeBar = priceRangeBar;
    this.sortSpinner = sortSpinner;
    this.resultCountView = resultCountView;
  }

  @Override
  public View getRoot() {
    return scrollRoot;
  }
}

package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import ui.BindingRoot;

/**
 * root is typed FrameLayout so it can hold a CardView (variant 0) or a NestedScrollView (other
 * variants), since both extend FrameLayout. getRoot casts it back by variant.
 */
public final class ScrollCardsBinding implements BindingRoot {
  public final int layoutVariant;
  public final FrameLayout root;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionFour;

  public final LinearLayout sectionFive;

  public final LinearLayout sectionSix;

  public final LinearLayout sectionSeven;

  public final LinearLayout sectionEight;

  public final LinearLayout sectionNine;

  @Override
  public View getRoot() {
    // Variant 0 is rooted at a CardView, the others at a NestedScrollView.
    switch (layoutVariant) {
      case 0:
        return (CardView) root;
      case 1:
        return (NestedScrollView) root;
      default:
        return (NestedScrollView) root;
    }
  }

  /**
   * Section parameters run one, three, two, then four to nine, and layoutVariant comes last.
   * Positional callers must match this order.
   */
  public ScrollCardsBinding(FrameLayout root, LinearLayout sectionOne,
      LinearLayout sectionThree, LinearLayout sectionTwo,
      LinearLayout sectionFour, LinearLayout sectionFive,
      LinearLayout sectionSix, LinearLayout sectionSeven,
      LinearLayout sectionEight, LinearLayout sectionNine, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.root = root;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.sectionNine = sectionNine;
  }
}

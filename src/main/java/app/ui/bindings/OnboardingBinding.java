package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingRoot;
import com.zalvoto.telnetec.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding for the onboarding screen: pager, dots indicator, and next and skip buttons.
 */
@SuppressWarnings("all")
public final class OnboardingBinding implements BindingRoot {
  
  public final ConstraintLayout rootView;
  
  public final ImageButton nextButton;
  
  public final ScrollingPagerIndicator dotsIndicator;
  
  public final ViewPager2 pager;
  
  public final TextView skipButton;
  
  public OnboardingBinding(ConstraintLayout rootView,
      ImageButton nextButton,
      ScrollingPagerIndicator dotsIndicator,
      ViewPager2 pager,
      TextView skipButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
    this.skipButton = skipButton;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  public static OnboardingBinding bind(View rootView) {
    int id;
    // Children are required in this order. id tracks the current lookup, so the error names the
    // first missing one.
    missingId: {
      id = R.id.btn_next;
      ImageButton nextButton = (ImageButton) j7.a_2.o(rootView, R.id.btn_next);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dots;
      ScrollingPagerIndicator dotsIndicator = (ScrollingPagerIndicator) j7.a_2.o(rootView, R.id.dots);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_vp;
      ViewPager2 pager = (ViewPager2) j7.a_2.o(rootView, R.id.onboarding_vp);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipButton = (TextView) j7.a_2.o(rootView, R.id.skip_btn);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found.
      return new OnboardingBinding((ConstraintLayout) rootView,
          nextButton, dotsIndicator, pager, skipButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

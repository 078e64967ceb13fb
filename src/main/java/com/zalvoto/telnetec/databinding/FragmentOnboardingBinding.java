/*
 * Maps fragment_onboarding onto four typed child views plus its ConstraintLayout root. inflate
 * builds the tree, using the parent only for layout params, and hands the root to bind. bind finds
 * each child and calls the public constructor, or throws a NullPointerException naming the first
 * missing one.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding for the onboarding screen: pager, dots indicator, and next and skip buttons.
 */
@SuppressWarnings("all")
public final class FragmentOnboardingBinding implements ViewBinding {
  
  /**
   * Public field, and also what getRoot returns, typed as View there.
   */
  public final ConstraintLayout rootView;
  
  public final ImageButton btnNext;
  
  public final ScrollingPagerIndicator dotsIndicator;
  
  public final ViewPager2 onboardingVp;
  
  public final TextView skipBtn;
  
  /**
   * Parameter names differ from the fields: nextButton fills btnNext, pager fills onboardingVp and
   * skipButton fills skipBtn.
   */
  public FragmentOnboardingBinding(ConstraintLayout rootView,
      ImageButton nextButton,
      ScrollingPagerIndicator dotsIndicator,
      ViewPager2 pager,
      TextView skipButton) {
    this.rootView = rootView;
    this.btnNext = nextButton;
    this.dotsIndicator = dotsIndicator;
    this.onboardingVp = pager;
    this.skipBtn = skipButton;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. addView below attaches the
    // root, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBinding bind(View rootView) {
    int id;
    // Children are required in this order. id tracks the current lookup, so the error names the
    // first missing one.
    missingId: {
      id = R.id.btn_next;
      // The explicit cast matches the field type; a view with this id of another class fails here
      // with ClassCastException, not with the missing-view error.
      ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.dots;
      ScrollingPagerIndicator dotsIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, R.id.dots);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_vp;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.onboarding_vp);
      if (pager == null) {
        break missingId;
      }

      // With only skip_btn absent, the block breaks with id equal to R.id.skip_btn, giving a
      // message that ends in a name of the form package:id/skip_btn.
      id = R.id.skip_btn;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.skip_btn);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView,
          nextButton, dotsIndicator, pager, skipButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

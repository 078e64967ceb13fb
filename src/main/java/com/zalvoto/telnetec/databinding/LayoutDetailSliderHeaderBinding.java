/*
 * Binds the detail header's image slider: a ViewPager2 for the images and a
 * ScrollingPagerIndicator for the dots, inside a FrameLayout root. bind finds dots first, then the
 * slider, and builds the binding only when both exist.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zalvoto.telnetec.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding of layout_detail_slider_header: the image slider of the detail header and its dots.
 */
public final class LayoutDetailSliderHeaderBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * The indicator is only referenced here; the binding does not link it to imageSlider.
   */
  public final ScrollingPagerIndicator dots;

  public final ViewPager2 imageSlider;

  public LayoutDetailSliderHeaderBinding(FrameLayout root, ScrollingPagerIndicator dots, ViewPager2 imageSlider) {
    this.root = root;
    this.dots = dots;
    this.imageSlider = imageSlider;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailSliderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent while passing false keeps the returned view the layout's own
    // FrameLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_detail_slider_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailSliderHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dots;
      ScrollingPagerIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new LayoutDetailSliderHeaderBinding((FrameLayout) rootView, dots, imageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

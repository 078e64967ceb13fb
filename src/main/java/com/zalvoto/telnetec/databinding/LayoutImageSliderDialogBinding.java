/*
 * Binds the full-screen image slider: a back button, a ViewPager2 of images and a pagination text
 * under a ConstraintLayout root. The one-argument inflate passes no parent, so the root gets no
 * parent-derived layout params. The three-argument inflate inflates against a parent and can
 * attach to it. Either way bind checks all three children in the order backButton, imageSlider,
 * pagination, and throws naming the first one missing.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zalvoto.telnetec.R;

/**
 * Binding of layout_image_slider_dialog: the full-screen image slider with its page counter and back button.
 */
public final class LayoutImageSliderDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView backButton;

  public final ViewPager2 imageSlider;

  public final TextView pagination;

  /**
   * Does no null checks, so the fields are guaranteed non-null only when the binding is built
   * through bind.
   */
  public LayoutImageSliderDialogBinding(ConstraintLayout root, ImageView backButton, ViewPager2 imageSlider, TextView pagination) {
    this.root = root;
    this.backButton = backButton;
    this.imageSlider = imageSlider;
    this.pagination = pagination;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutImageSliderDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutImageSliderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_slider_dialog, parent, false);
    if (attachToParent) {
      // When attaching, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutImageSliderDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.pagination;
      TextView pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutImageSliderDialogBinding((ConstraintLayout) rootView, backButton, imageSlider, pagination);
    }
    // id holds the first missing ID; for example, if backButton and imageSlider were found, it is
    // the pagination ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with one ImageView: inflate builds it and bind checks for the image, keeping the
 * LinearLayout root and the image in public final fields.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of item_image_slider: one image of the detail header slider.
 */
public final class ItemImageSliderBinding implements ViewBinding {
  /**
   * Public and typed as LinearLayout, while getRoot returns it only as a View.
   */
  public final LinearLayout root;

  public final ImageView image;

  public ItemImageSliderBinding(LinearLayout root, ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * There is no single-argument inflate here; parent must be non-null when attachToParent is true.
   */
  public static ItemImageSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageSliderBinding bind(View rootView) {
    int id;
    missingId: {
      // The only required child, so a failure always names the image id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException.
      return new ItemImageSliderBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

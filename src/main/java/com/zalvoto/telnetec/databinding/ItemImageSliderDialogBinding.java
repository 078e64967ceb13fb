/*
 * Binds a layout with one zoomable image: inflate builds it and bind finds the TouchImageView
 * under the id image, keeping it and the ConstraintLayout root in public final fields.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.TouchImageView;

/**
 * Holds a TouchImageView inside a ConstraintLayout root, which getRoot returns.
 */
public final class ItemImageSliderDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Stored under the name imageView although it is looked up with the id image.
   */
  public final TouchImageView imageView;

  public ItemImageSliderDialogBinding(ConstraintLayout root, TouchImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ItemImageSliderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since the root is added with addView.
    View root = inflater.inflate(R.layout.item_image_slider_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageSliderDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // The child with this id must be a TouchImageView; a plain ImageView would fail at this
      // assignment.
      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemImageSliderDialogBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

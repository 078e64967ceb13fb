/*
 * Binds a layout of an avatar image and a title: inflate builds it and bind finds both children,
 * failing with a NullPointerException that names the first one missing. The fields take names that
 * differ from the layout ids.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvoto.telnetec.R;

/**
 * An avatar image and a title under a LinearLayout root. getRoot returns the root, not the avatar.
 */
public final class ItemNearTelnetecBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Filled from the child with id image.
   */
  public final ShapeableImageView avatarView;

  public final TextView titleView;

  public ItemNearTelnetecBinding(LinearLayout root,
      ShapeableImageView avatarView, TextView titleView) {
    this.root = root;
    this.avatarView = avatarView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Only this three-argument inflate exists; a true attachToParent needs a non-null parent.
   */
  public static ItemNearTelnetecBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_near_telnetec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNearTelnetecBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout missing both children reports the image id.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Becomes titleView in the binding.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException.
      return new ItemNearTelnetecBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

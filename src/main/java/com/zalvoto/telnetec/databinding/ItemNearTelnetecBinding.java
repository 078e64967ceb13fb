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
 * Binding of item_near_telnetec: a nearby item card (cover image and title) on the detail screen.
 */
public final class ItemNearTelnetecBinding implements ViewBinding {
  public final LinearLayout root;

  public final ShapeableImageView image;

  public final TextView title;

  public ItemNearTelnetecBinding(LinearLayout root, ShapeableImageView image, TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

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
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNearTelnetecBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

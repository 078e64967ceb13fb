/*
 * Gives typed access to a card made of a cover image and two text views. inflate builds the layout
 * and passes its root to bind, which finds imageCover, top and name in that order and fails with a
 * NullPointerException naming the first one absent.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalvoto.telnetec.R;

/**
 * A country card of the dashboard (item_country_card): cover image, "Top" with the flag, and the name.
 */
public final class ItemCountryCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView imageCover;

  public final TextView top;

  public final TextView name;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has passed a null
   * check.
   */
  private ItemCountryCardBinding(MaterialCardView rootView, ImageView imageCover, TextView top, TextView name) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.top = top;
    this.name = name;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCountryCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true; parent
   * must then be non-null.
   */
  public static ItemCountryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryCardBinding bind(View rootView) {
    int id;
    // A break leaves id on the missing child, so a layout lacking both top and name reports top.
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, else this cast throws ClassCastException.
      return new ItemCountryCardBinding((MaterialCardView) rootView, imageCover, top, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list row with a difficulty view, a cover image and location and name
 * texts. inflate builds the layout and passes its root to bind, which looks up those four children
 * in that order and fails with a NullPointerException naming the first one absent. The built
 * binding exposes the LinearLayout root through getRoot.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;

/**
 * Binding for item_telnetec_finder: one row of the finder's result list.
 */
public final class ItemTelnetecFinderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DifficultyCustomView difficultyComponent;

  public final ImageView imageCover;

  public final TextView location;

  public final TextView name;

  /**
   * Public, so callers may build an instance from views they already hold, bypassing the lookups
   * and null checks in bind.
   */
  public ItemTelnetecFinderBinding(LinearLayout rootView,
      DifficultyCustomView difficultyComponent, ImageView imageCover, TextView location,
      TextView name) {
    this.rootView = rootView;
    this.difficultyComponent = difficultyComponent;
    this.imageCover = imageCover;
    this.location = location;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTelnetecFinderBinding inflate(LayoutInflater inflater) {
    // The null parent means nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root by hand only when attachToParent is true, which needs a non-null parent.
   */
  public static ItemTelnetecFinderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_telnetec_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTelnetecFinderBinding bind(View rootView) {
    int id;
    missingId: {
      // The first lookup, so a row missing every child reports difficultyComponent.
      id = R.id.difficultyComponent;
      DifficultyCustomView difficultyComponent = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponent == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws ClassCastException; arguments follow
      // the constructor's order.
      return new ItemTelnetecFinderBinding((LinearLayout) rootView, difficultyComponent,
          imageCover, location, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

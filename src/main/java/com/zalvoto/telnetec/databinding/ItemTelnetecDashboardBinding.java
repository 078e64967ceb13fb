/*
 * Gives typed access to a card with a cover image, name and location texts and a difficulty view.
 * inflate builds the layout and hands its root to bind, which checks the four children in that
 * order and stops with a NullPointerException naming the first one missing. Once built, the
 * binding keeps the MaterialCardView root and the four views in final fields.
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
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;

/**
 * An item card of the dashboard pagers (item_telnetec_dashboard).
 */
public final class ItemTelnetecDashboardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView imageCover;

  public final TextView name;

  public final TextView location;

  public final DifficultyCustomView difficultyComponent;

  /**
   * Private, so bind is the only entry point and no field of a built instance is null.
   */
  private ItemTelnetecDashboardBinding(MaterialCardView rootView, ImageView imageCover, TextView name, TextView location, DifficultyCustomView difficultyComponent) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.name = name;
    this.location = location;
    this.difficultyComponent = difficultyComponent;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemTelnetecDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then attaches by hand; parent
   * must be non-null when attachToParent is true.
   */
  public static ItemTelnetecDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_telnetec_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTelnetecDashboardBinding bind(View rootView) {
    int id;
    // A break leaves id on the failing lookup, so a card lacking location and difficultyComponent
    // reports location.
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Looked up last here, unlike the map card, which checks this view first; the order only
      // changes which id a failure names.
      id = R.id.difficultyComponent;
      DifficultyCustomView difficultyComponent = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponent == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemTelnetecDashboardBinding((MaterialCardView) rootView, imageCover, name, location, difficultyComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

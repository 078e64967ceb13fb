/*
 * Binds the detail screen's content block: an ad view, a nested info-box binding, the description,
 * the difficulty icon and text, the location, the state row and the title. bind looks up each
 * child in turn. For the box it finds the included view and delegates to
 * LayoutDetailBoxBinding.bind, so this binding holds a complete child binding. Any missing view
 * stops construction with an exception that names it.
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
import com.google.android.gms.ads.AdView;
import com.zalvoto.telnetec.R;

/**
 * Binding of layout_detail_content: title, location, state badge, info boxes, description and ad row of the detail.
 */
public final class LayoutDetailContentBinding implements ViewBinding {
  public final LinearLayout root;

  public final AdView adView;

  /**
   * A nested binding rather than a view; reach its root through box.root or box.getRoot().
   */
  public final LayoutDetailBoxBinding box;

  public final TextView description;

  public final ImageView difficultyIcon;

  /**
   * Named after the R.id.dificultyText ID it is bound from.
   */
  public final TextView dificultyText;

  public final TextView location;

  public final LinearLayout rootState;

  public final TextView title;

  public LayoutDetailContentBinding(LinearLayout root, AdView adView, LayoutDetailBoxBinding box, TextView description, ImageView difficultyIcon, TextView dificultyText, TextView location, LinearLayout rootState, TextView title) {
    this.root = root;
    this.adView = adView;
    this.box = box;
    this.description = description;
    this.difficultyIcon = difficultyIcon;
    this.dificultyText = dificultyText;
    this.location = location;
    this.rootState = rootState;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.box;
      // Looked up first as a plain View, so the error path can name the box ID itself; only a box
      // that is present is handed to the nested bind.
      View boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }
      // The nested bind throws its own exception if beginners, kids or paid is missing, naming
      // that child's ID rather than box. It also casts the box view to LinearLayout.
      LayoutDetailBoxBinding box = LayoutDetailBoxBinding.bind(boxView);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.difficultyIcon;
      ImageView difficultyIcon = ViewBindings.findChildViewById(rootView, id);
      if (difficultyIcon == null) {
        break missingId;
      }

      id = R.id.dificultyText;
      TextView dificultyText = ViewBindings.findChildViewById(rootView, id);
      if (dificultyText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.rootState;
      LinearLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups and constructor arguments run in the same order, so a new child must be added in
      // both places.
      return new LayoutDetailContentBinding((LinearLayout) rootView, adView, box, description, difficultyIcon, dificultyText, location, rootState, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

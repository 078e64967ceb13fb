/*
 * Binds the detail's map section: a coordinates text, a directions accordion, an open-in-maps text
 * and a fragment container for the mini map. bind looks up all four children in that order and
 * returns a binding only when each one is present. The first absent child is named in the thrown
 * exception.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * Binding of layout_detail_map: the mini map, the directions accordion, the coordinates and the open-in-maps link.
 */
public final class LayoutDetailMapBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView coordinatesText;

  public final AccordionCustomView directions;

  public final TextView linkToMaps;

  /**
   * The binding references the container view, not any fragment it hosts.
   */
  public final FragmentContainerView miniMap;

  public LayoutDetailMapBinding(LinearLayout root, TextView coordinatesText, AccordionCustomView directions, TextView linkToMaps, FragmentContainerView miniMap) {
    this.root = root;
    this.coordinatesText = coordinatesText;
    this.directions = directions;
    this.linkToMaps = linkToMaps;
    this.miniMap = miniMap;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the inflated root; whether the root is attached
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.coordinatesText;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }

      id = R.id.directions;
      // The generic lookup takes its type from the assignment, so a view of another type under
      // this ID throws ClassCastException here.
      AccordionCustomView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.linkToMaps;
      TextView linkToMaps = ViewBindings.findChildViewById(rootView, id);
      if (linkToMaps == null) {
        break missingId;
      }

      id = R.id.miniMap;
      FragmentContainerView miniMap = ViewBindings.findChildViewById(rootView, id);
      if (miniMap == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new LayoutDetailMapBinding((LinearLayout) rootView, coordinatesText, directions, linkToMaps, miniMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

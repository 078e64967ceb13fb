/*
 * Binds a section layout made of a header and a RecyclerView. bind finds the header first and
 * wraps it with LayoutSectionHeaderBinding.bind, then finds the list, so a layout missing both
 * reports the header. getRoot returns only the outer ConstraintLayout, and the nested binding
 * keeps its own root.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Holds a RecyclerView and a nested header binding under a ConstraintLayout root. getRoot returns
 * only the outer root.
 */
public final class ItemDashboardCountryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutSectionHeaderBinding header;

  public final RecyclerView telnetecRecycler;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private ItemDashboardCountryBinding(ConstraintLayout rootView, LayoutSectionHeaderBinding header, RecyclerView telnetecRecycler) {
    this.rootView = rootView;
    this.header = header;
    this.telnetecRecycler = telnetecRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDashboardCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation; a true attachToParent needs a non-null parent.
   */
  public static ItemDashboardCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardCountryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is wrapped at once, before the list is looked up.
      LayoutSectionHeaderBinding header = LayoutSectionHeaderBinding.bind(headerView);

      id = R.id.telnetecRecycler;
      RecyclerView telnetecRecycler = ViewBindings.findChildViewById(rootView, id);
      if (telnetecRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemDashboardCountryBinding((ConstraintLayout) rootView, header, telnetecRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

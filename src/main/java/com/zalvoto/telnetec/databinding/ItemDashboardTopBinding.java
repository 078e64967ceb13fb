/*
 * Binds a section of a header and a ViewPager2 under a ConstraintLayout root. bind wraps the
 * header in its own binding, then finds the pager. The first missing child ends the lookups with a
 * NullPointerException naming it.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zalvoto.telnetec.R;

/**
 * A dashboard section of items (item_dashboard_top): its header and a pager of item cards.
 */
public final class ItemDashboardTopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutSectionHeaderBinding header;

  public final ViewPager2 pager;

  private ItemDashboardTopBinding(ConstraintLayout rootView, LayoutSectionHeaderBinding header, ViewPager2 pager) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDashboardTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand; a true attachToParent needs a non-null parent.
   */
  public static ItemDashboardTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardTopBinding bind(View rootView) {
    int id;
    missingId: {
      // The header is checked and bound first, so it is the one named when both children are
      // missing.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LayoutSectionHeaderBinding header = LayoutSectionHeaderBinding.bind(headerView);

      // The pager is found under the id telnetecRecycler, so the layout's view with that id must
      // be a ViewPager2 for this assignment to succeed.
      id = R.id.telnetecRecycler;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; anything else throws ClassCastException here.
      return new ItemDashboardTopBinding((ConstraintLayout) rootView, header, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

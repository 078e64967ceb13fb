/*
 * Maps fragment_dashboard onto typed fields. inflate builds the tree and bind resolves five
 * required children. Three of them (header, shimmer, responseLayout) are wrapped in their own
 * bindings, while dashboardContent and categoriesRecycler are kept as plain views. A missing child
 * ends bind with a NullPointerException naming it; otherwise the private constructor stores all
 * five with the LinearLayout root.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The dashboard screen (fragment_dashboard): top bar, loading placeholder, the sections list and the error view.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutDashboardHeaderBinding header;

  public final LayoutDashboardShimmerBinding shimmer;

  /**
   * FrameLayout found by id dashboardContent; bind checks it before categoriesRecycler, so if both
   * are absent the error names dashboardContent.
   */
  public final FrameLayout dashboardContent;

  public final RecyclerView categoriesRecycler;

  /**
   * Bound from the child with id responseLayout, the last lookup, so it is only built after the
   * four earlier children were found.
   */
  public final LayoutDashboardErrorBinding responseLayout;

  /**
   * Private, so instances come only from bind, which guarantees no argument is null.
   */
  private FragmentDashboardBinding(LinearLayout rootView, LayoutDashboardHeaderBinding header, LayoutDashboardShimmerBinding shimmer, FrameLayout dashboardContent, RecyclerView categoriesRecycler, LayoutDashboardErrorBinding responseLayout) {
    this.rootView = rootView;
    this.header = header;
    this.shimmer = shimmer;
    this.dashboardContent = dashboardContent;
    this.categoriesRecycler = categoriesRecycler;
    this.responseLayout = responseLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // An exception thrown inside LayoutDashboardHeaderBinding.bind propagates out of this bind
      // unchanged rather than going through the missing-id message below.
      LayoutDashboardHeaderBinding header = LayoutDashboardHeaderBinding.bind(headerView);

      id = R.id.shimmer;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      LayoutDashboardShimmerBinding shimmer = LayoutDashboardShimmerBinding.bind(shimmerView);

      id = R.id.dashboardContent;
      FrameLayout dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }

      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.responseLayout;
      View responseLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (responseLayoutView == null) {
        break missingId;
      }
      LayoutDashboardErrorBinding responseLayout = LayoutDashboardErrorBinding.bind(responseLayoutView);

      return new FragmentDashboardBinding((LinearLayout) rootView, header, shimmer, dashboardContent, categoriesRecycler, responseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

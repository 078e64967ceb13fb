/*
 * Binds the dashboard loading placeholder and exposes its single shimmer container to callers.
 * inflate builds the tree, and bind checks that the shimmer view exists before wrapping it
 * together with the FrameLayout root.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalvoto.telnetec.R;

/**
 * The placeholder shown while the dashboard loads (layout_dashboard_shimmer).
 */
public final class LayoutDashboardShimmerBinding implements ViewBinding {
  /**
   * Outer FrameLayout root; shimmerLayout is found beneath it, so the two are distinct views.
   */
  private final FrameLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  private LayoutDashboardShimmerBinding(FrameLayout rootView, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDashboardShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDashboardShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDashboardShimmerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerLayout;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. It returns null for a root that is not a ViewGroup, which also ends in the
      // missing-view error.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new LayoutDashboardShimmerBinding((FrameLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

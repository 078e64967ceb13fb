/*
 * Binds a one-child layout: inflate builds the ad row's view tree and bind checks that its single
 * AdView exists, returning a binding whose two fields never change after construction.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.zalvoto.telnetec.R;

/**
 * Holds an AdView inside a ConstraintLayout root. getRoot returns that root.
 */
public final class ItemDashboardAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AdView adView;

  private ItemDashboardAdBinding(ConstraintLayout rootView, AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDashboardAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only borrows parent for layout params; attaching happens by hand, so parent must
   * be non-null when attachToParent is true.
   */
  public static ItemDashboardAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardAdBinding bind(View rootView) {
    int id;
    missingId: {
      // With only one lookup, the exception after the block can only name adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, else ClassCastException.
      return new ItemDashboardAdBinding((ConstraintLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

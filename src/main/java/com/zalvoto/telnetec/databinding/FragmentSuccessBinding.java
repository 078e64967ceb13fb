/*
 * Binds fragment_success. inflate builds the tree, and bind finds its one required child, the
 * toolbar, then stores it with the root.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Holds the toolbar of a layout rooted at a LinearLayout. getRoot returns that root.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final MaterialToolbar toolbar;

  public FragmentSuccessBinding(LinearLayout rootLayout, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSuccessBinding bind(View rootView) {
    // With only one child there is no labeled block; a missing toolbar throws right away, with a
    // message ending in a name of the form package:id/toolbar.
    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast follows the toolbar check, so a root that is not a LinearLayout but does
    // contain a toolbar fails with ClassCastException.
    return new FragmentSuccessBinding((LinearLayout) rootView, toolbar);
  }
}

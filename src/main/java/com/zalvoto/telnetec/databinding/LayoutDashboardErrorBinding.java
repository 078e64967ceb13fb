/*
 * Holds the dashboard error view's image, title, message, retry button and progress bar, found
 * once when the layout is bound. inflate builds the tree first, then bind looks up each required
 * child. bind either returns a fully filled binding or throws, so no field is left null.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalvoto.telnetec.R;

/**
 * The dashboard's error view with its Retry button (layout_dashboard_error).
 */
public final class LayoutDashboardErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView errorImage;

  public final TextView errorTitle;

  public final TextView errorMessage;

  public final MaterialButton retryButton;

  public final ProgressBar progressBar;

  private LayoutDashboardErrorBinding(ConstraintLayout rootView, ImageView errorImage, TextView errorTitle, TextView errorMessage, MaterialButton retryButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDashboardErrorBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutDashboardErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDashboardErrorBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path while id
    // still holds the ID being searched. The message therefore names the first missing view, with
    // lookups running in field order from errorImage to progressBar.
    missingId: {
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutDashboardErrorBinding((ConstraintLayout) rootView, errorImage, errorTitle, errorMessage, retryButton, progressBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, such as
    // one ending in id/retryButton, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

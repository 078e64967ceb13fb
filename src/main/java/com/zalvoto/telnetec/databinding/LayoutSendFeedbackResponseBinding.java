/*
 * Binds layout_send_feedback_response, a LinearLayout holding an icon, title, message, retry
 * button and progress bar. The single inflate overload inflates the layout and passes its root to
 * bind. bind looks up all five children and builds the binding, or throws NullPointerException
 * naming the first id not found.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The result view of the feedback form (layout_send_feedback_response): icon, title, message,
 * and a retry button with its progress bar.
 */
public final class LayoutSendFeedbackResponseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a plain View; its type must match the cast made in bind.
   */
  public final LinearLayout rootLayout;

  public final ImageView icon;

  public final TextView message;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public final TextView title;

  /**
   * Public and unchecked: views passed here skip the presence checks that bind makes.
   */
  public LayoutSendFeedbackResponseBinding(LinearLayout rootLayout, ImageView icon,
      TextView message, ProgressBar progressBar, Button retryButton, TextView title) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.message = message;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * No one-argument overload exists here, so callers pass a parent and a flag; with attachToParent
   * true the parent must be non-null.
   */
  public static LayoutSendFeedbackResponseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_feedback_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is icon, message, progress_bar, retry_button, title, so the first missing one in
   * that order is reported. The LinearLayout cast runs only after all five are found, so a root of
   * another type throws ClassCastException only then.
   */
  public static LayoutSendFeedbackResponseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSendFeedbackResponseBinding((LinearLayout) rootView, icon, message,
          progressBar, retryButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

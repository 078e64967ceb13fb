/*
 * Maps fragment_send_feedback onto typed fields. inflate builds the tree and bind looks up eight
 * required children in alphabetical id order, wrapping response_layout in a
 * LayoutSendFeedbackResponseBinding and keeping the rest as plain views. bind throws a
 * NullPointerException naming the first child it cannot find; otherwise the public constructor
 * stores all of them with the LinearLayout root, which getRoot returns.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvoto.telnetec.R;

/**
 * Binding of the feedback screen (fragment_send_feedback): the form (text, send button with its
 * progress bar, footer with the mail link) and the result view shown after sending.
 */
public final class FragmentSendFeedbackBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView msgFooter;

  public final LinearLayout preSendLayout;

  public final ProgressBar progressBarButton;

  public final LayoutSendFeedbackResponseBinding responseLayout;

  public final Button sendButton;

  public final TextInputLayout textInputLayout;

  public final TextInputEditText textMsg;

  public final MaterialToolbar toolbar;

  /**
   * Public and unchecked; only bind guarantees non-null arguments, so direct callers must supply
   * every view themselves.
   */
  public FragmentSendFeedbackBinding(LinearLayout rootLayout, TextView msgFooter,
      LinearLayout preSendLayout, ProgressBar progressBarButton,
      LayoutSendFeedbackResponseBinding responseLayout, Button sendButton,
      TextInputLayout textInputLayout, TextInputEditText textMsg, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.msgFooter = msgFooter;
    this.preSendLayout = preSendLayout;
    this.progressBarButton = progressBarButton;
    this.responseLayout = responseLayout;
    this.sendButton = sendButton;
    this.textInputLayout = textInputLayout;
    this.textMsg = textMsg;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSendFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only provides layout params; the root is attached by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSendFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids here use snake_case while fields use camelCase; for example, msg_footer fills
      // msgFooter and text_input_layout fills textInputLayout.
      id = R.id.msg_footer;
      TextView msgFooter = ViewBindings.findChildViewById(rootView, id);
      if (msgFooter == null) {
        break missingId;
      }

      id = R.id.pre_send_layout;
      LinearLayout preSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (preSendLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_button;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.response_layout;
      // Kept as a plain View and passed straight to LayoutSendFeedbackResponseBinding.bind; only
      // the resulting binding is stored.
      View responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }
      LayoutSendFeedbackResponseBinding binding_responseLayout =
          LayoutSendFeedbackResponseBinding.bind(responseLayout);

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_msg;
      // The generic lookup is cast on assignment, so a text_msg view that is not a
      // TextInputEditText throws ClassCastException instead of the missing-view error.
      TextInputEditText textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups; a root that is not a LinearLayout fails here.
      return new FragmentSendFeedbackBinding((LinearLayout) rootView, msgFooter, preSendLayout,
          progressBarButton, binding_responseLayout, sendButton, textInputLayout, textMsg,
          toolbar);
    }
    // If both send_button and toolbar are absent, id still holds R.id.send_button, so the message
    // names send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

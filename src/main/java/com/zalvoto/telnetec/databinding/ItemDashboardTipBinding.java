/*
 * Gives typed access to a card with a title, a message and a close button. inflate builds the
 * layout and hands its root to bind, which checks title, tipMessage and closeButton in that order.
 * The first one missing stops it with a NullPointerException naming that id.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalvoto.telnetec.R;

/**
 * The dashboard's safety tip (item_dashboard_tip), which can be closed.
 */
public final class ItemDashboardTipBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView title;

  public final TextView tipMessage;

  public final ImageButton closeButton;

  /**
   * Private: bind is the only entry point, so no field is ever null in a built instance.
   */
  private ItemDashboardTipBinding(MaterialCardView rootView, TextView title, TextView tipMessage, ImageButton closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.tipMessage = tipMessage;
    this.closeButton = closeButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemDashboardTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating unattached; parent must be non-null when attachToParent is
   * true.
   */
  public static ItemDashboardTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tipMessage;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      // The button is looked up as an ImageButton, so a child of another type under this id fails
      // at this assignment.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, else the cast throws ClassCastException.
      return new ItemDashboardTipBinding((MaterialCardView) rootView, title, tipMessage, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

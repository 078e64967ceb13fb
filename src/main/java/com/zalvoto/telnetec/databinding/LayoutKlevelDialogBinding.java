package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * The K-level explanation sheet (layout_klevel_dialog): a title and one accordion per level.
 */
public final class LayoutKlevelDialogBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AccordionCustomView k1;

  public final AccordionCustomView k2;

  public final AccordionCustomView k3;

  public final AccordionCustomView k4;

  public final AccordionCustomView k5;

  public final AccordionCustomView k6;

  public final TextView titleText;

  private LayoutKlevelDialogBinding(NestedScrollView rootView, AccordionCustomView k1, AccordionCustomView k2, AccordionCustomView k3, AccordionCustomView k4, AccordionCustomView k5, AccordionCustomView k6, TextView titleText) {
    this.rootView = rootView;
    this.k1 = k1;
    this.k2 = k2;
    this.k3 = k3;
    this.k4 = k4;
    this.k5 = k5;
    this.k6 = k6;
    this.titleText = titleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutKlevelDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutKlevelDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_klevel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutKlevelDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.k1;
      AccordionCustomView k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.k2;
      AccordionCustomView k2 = ViewBindings.findChildViewById(rootView, id);
      if (k2 == null) {
        break missingId;
      }

      id = R.id.k3;
      AccordionCustomView k3 = ViewBindings.findChildViewById(rootView, id);
      if (k3 == null) {
        break missingId;
      }

      id = R.id.k4;
      AccordionCustomView k4 = ViewBindings.findChildViewById(rootView, id);
      if (k4 == null) {
        break missingId;
      }

      id = R.id.k5;
      AccordionCustomView k5 = ViewBindings.findChildViewById(rootView, id);
      if (k5 == null) {
        break missingId;
      }

      id = R.id.k6;
      AccordionCustomView k6 = ViewBindings.findChildViewById(rootView, id);
      if (k6 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutKlevelDialogBinding((NestedScrollView) rootView, k1, k2, k3, k4, k5, k6, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

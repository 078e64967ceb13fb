/*
 * Binds the views of layout_klevel_dialog: a NestedScrollView root, six AccordionCustomView
 * children and a title TextView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only when all seven are found;
 * otherwise it throws. The binding only holds the references, so callers read its public fields
 * after inflate or bind returns.
 */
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
 * View binding over a NestedScrollView holding six accordions and a title text.
 */
@SuppressWarnings("all")
public final class LayoutKlevelDialogBinding implements ViewBinding {
  
  /**
   * The layout's root, returned by getRoot; bind fills it with the passed view cast to
   * NestedScrollView.
   */
  public final NestedScrollView rootView;
  
  public final AccordionCustomView k1;
  
  public final AccordionCustomView k2;
  
  public final AccordionCustomView k3;
  
  public final AccordionCustomView k4;
  
  public final AccordionCustomView k5;
  
  public final AccordionCustomView k6;
  
  public final TextView titleText;
  
  /**
   * Stores the views as given, without checking them; bind is the path that checks each one is
   * present.
   */
  public LayoutKlevelDialogBinding(NestedScrollView rootView,
      AccordionCustomView accordion1,
      AccordionCustomView accordion2,
      AccordionCustomView accordion3,
      AccordionCustomView accordion4,
      AccordionCustomView accordion5,
      AccordionCustomView accordion6,
      TextView titleText) {
    this.rootView = rootView;
    this.k1 = accordion1;
    this.k2 = accordion2;
    this.k3 = accordion3;
    this.k4 = accordion4;
    this.k5 = accordion5;
    this.k6 = accordion6;
    this.titleText = titleText;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Passes a null parent with attachToParent false, so the inflated root stays detached and its
   * layout params are not resolved against any parent.
   */
  public static LayoutKlevelDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself only when asked, so the parent still
   * supplies layout params either way. parent must be non-null when attachToParent is true, or
   * addView throws NullPointerException.
   */
  public static LayoutKlevelDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_klevel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Works on any view holding the expected children, such as one inflated elsewhere. Lookups go k1
   * to k6, then titleText, so with k2 and titleText both missing the message names k2.
   */
  public static LayoutKlevelDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first child that is missing. Later
    // children are not looked up.
    missingId: {
      id = R.id.k1;
      AccordionCustomView accordion1 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k1);
      if (accordion1 == null) {
        break missingId;
      }

      id = R.id.k2;
      AccordionCustomView accordion2 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k2);
      if (accordion2 == null) {
        break missingId;
      }

      id = R.id.k3;
      AccordionCustomView accordion3 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k3);
      if (accordion3 == null) {
        break missingId;
      }

      id = R.id.k4;
      AccordionCustomView accordion4 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k4);
      if (accordion4 == null) {
        break missingId;
      }

      id = R.id.k5;
      AccordionCustomView accordion5 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k5);
      if (accordion5 == null) {
        break missingId;
      }

      id = R.id.k6;
      AccordionCustomView accordion6 = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.k6);
      if (accordion6 == null) {
        break missingId;
      }

      // The root cast comes after the accordion lookups, so a root of another type fails with
      // ClassCastException only once all six are found.
      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutKlevelDialogBinding(rootView_, accordion1, accordion2, accordion3, accordion4,
          accordion5, accordion6, titleText);
    }
    // A missing child is reported as a NullPointerException carrying the resource name, never as a
    // null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

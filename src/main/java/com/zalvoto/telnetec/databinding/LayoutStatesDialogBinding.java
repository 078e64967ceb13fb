/*
 * Binds layout_states_dialog: a NestedScrollView root with five AccordionCustomView children. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up caution, closed,
 * extended, good_state and temporarly_closed in turn and builds the binding only when every one is
 * found. A missing child ends the lookups and is reported by its resource name.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * Binding over a NestedScrollView with one accordion per status: caution, closed, extended, good
 * state and temporarily closed.
 */
@SuppressWarnings("all")
public final class LayoutStatesDialogBinding implements ViewBinding {
  
  /**
   * Public and returned by getRoot as a plain View; bind supplies it from the cast of the passed
   * view.
   */
  public final NestedScrollView rootView;
  
  public final AccordionCustomView caution;
  
  public final AccordionCustomView closed;
  
  public final AccordionCustomView extended;
  
  public final AccordionCustomView goodState;
  
  public final AccordionCustomView temporarlyClosed;
  
  /**
   * Parameter names differ from the fields they fill: cautionAccordion goes to caution,
   * temporarilyClosedAccordion to temporarlyClosed, and so on. Nothing is checked here.
   */
  public LayoutStatesDialogBinding(NestedScrollView rootView,
      AccordionCustomView cautionAccordion,
      AccordionCustomView closedAccordion,
      AccordionCustomView extendedAccordion,
      AccordionCustomView goodStateAccordion,
      AccordionCustomView temporarilyClosedAccordion) {
    this.rootView = rootView;
    this.caution = cautionAccordion;
    this.closed = closedAccordion;
    this.extended = extendedAccordion;
    this.goodState = goodStateAccordion;
    this.temporarlyClosed = temporarilyClosedAccordion;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Inflates with no parent, so the root is not attached and its layout params are not resolved
   * against a parent.
   */
  public static LayoutStatesDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to parent
   * afterwards, and only when attachToParent is true, which then needs parent to be non-null.
   */
  public static LayoutStatesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_states_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Accepts any root view, including one not made by inflate, as long as it is a NestedScrollView
   * holding all five ids. With closed and good_state both missing, the message names closed.
   */
  public static LayoutStatesDialogBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id always holds the id being looked
    // up, so the message names it.
    missingId: {
      id = R.id.caution;
      AccordionCustomView cautionAccordion = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.caution);
      if (cautionAccordion == null) {
        break missingId;
      }

      id = R.id.closed;
      AccordionCustomView closedAccordion = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.closed);
      if (closedAccordion == null) {
        break missingId;
      }

      id = R.id.extended;
      AccordionCustomView extendedAccordion = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.extended);
      if (extendedAccordion == null) {
        break missingId;
      }

      id = R.id.good_state;
      AccordionCustomView goodStateAccordion = (AccordionCustomView) ViewBindings.findChildViewById(rootView, R.id.good_state);
      if (goodStateAccordion == null) {
        break missingId;
      }

      // The root cast happens before the last lookup, so a wrong root type throws
      // ClassCastException before temporarly_closed is checked.
      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.temporarly_closed;
      AccordionCustomView temporarilyClosedAccordion = (AccordionCustomView) ViewBindings.findChildViewById(rootView,
          R.id.temporarly_closed);
      if (temporarilyClosedAccordion == null) {
        break missingId;
      }

      return new LayoutStatesDialogBinding(rootView_, cautionAccordion, closedAccordion,
          extendedAccordion, goodStateAccordion, temporarilyClosedAccordion);
    }
    // Missing children surface as a NullPointerException with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

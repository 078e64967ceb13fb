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
 * The state explanation sheet (layout_states_dialog): one accordion per state.
 */
public final class LayoutStatesDialogBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AccordionCustomView caution;

  public final AccordionCustomView closed;

  public final AccordionCustomView extended;

  public final AccordionCustomView goodState;

  public final AccordionCustomView temporarlyClosed;

  private LayoutStatesDialogBinding(NestedScrollView rootView, AccordionCustomView caution, AccordionCustomView closed, AccordionCustomView extended, AccordionCustomView goodState, AccordionCustomView temporarlyClosed) {
    this.rootView = rootView;
    this.caution = caution;
    this.closed = closed;
    this.extended = extended;
    this.goodState = goodState;
    this.temporarlyClosed = temporarlyClosed;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutStatesDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStatesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_states_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStatesDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.caution;
      AccordionCustomView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.closed;
      AccordionCustomView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.extended;
      AccordionCustomView extended = ViewBindings.findChildViewById(rootView, id);
      if (extended == null) {
        break missingId;
      }

      id = R.id.good_state;
      AccordionCustomView goodState = ViewBindings.findChildViewById(rootView, id);
      if (goodState == null) {
        break missingId;
      }

      id = R.id.temporarly_closed;
      AccordionCustomView temporarlyClosed = ViewBindings.findChildViewById(rootView, id);
      if (temporarlyClosed == null) {
        break missingId;
      }

      return new LayoutStatesDialogBinding((NestedScrollView) rootView, caution, closed, extended, goodState, temporarlyClosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

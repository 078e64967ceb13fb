/*
 * Exposes the dashboard's top bar as a binding with typed references to its header and search text
 * views. inflate creates the view tree and passes it to bind. bind finds header, then search, and
 * builds the binding only when both are present.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The dashboard's top bar (layout_dashboard_header): the app title and the search bar.
 */
public final class LayoutDashboardHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView header;

  public final TextView search;

  private LayoutDashboardHeaderBinding(LinearLayout rootView, TextView header, TextView search) {
    this.rootView = rootView;
    this.header = header;
    this.search = search;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDashboardHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDashboardHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_header, parent, false);
    // Attaching happens here rather than inside inflate, so bind still receives the layout's own
    // root instead of the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDashboardHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new LayoutDashboardHeaderBinding((LinearLayout) rootView, header, search);
    }
    // Reached only after a lookup broke out of the block; id then holds the missing view's ID,
    // with header checked before search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

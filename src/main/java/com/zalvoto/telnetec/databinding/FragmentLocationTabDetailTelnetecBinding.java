/*
 * Turns fragment_location_tab_detail_telnetec into a binding that holds one nested binding per
 * required child. bind finds links and then mapLayout, wraps each with its own bind, and passes
 * both to the constructor with the LinearLayout root. If either child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of fragment_location_tab_detail_telnetec: the mini map block and the PDF / Wikiloc links.
 */
public final class FragmentLocationTabDetailTelnetecBinding implements ViewBinding {
  public final LinearLayout root;

  public final LayoutDetailLinksBinding links;

  public final LayoutDetailMapBinding mapLayout;

  /**
   * Public and unchecked, so direct callers may pass values that bind would never produce.
   */
  public FragmentLocationTabDetailTelnetecBinding(LinearLayout root, LayoutDetailLinksBinding links, LayoutDetailMapBinding mapLayout) {
    this.root = root;
    this.links = links;
    this.mapLayout = mapLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentLocationTabDetailTelnetecBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_tab_detail_telnetec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocationTabDetailTelnetecBinding bind(View rootView) {
    int id;
    missingId: {
      // links is checked first, so with both children missing the message names links.
      id = R.id.links;
      View linksView = ViewBindings.findChildViewById(rootView, id);
      if (linksView == null) {
        break missingId;
      }
      LayoutDetailLinksBinding links = LayoutDetailLinksBinding.bind(linksView);

      id = R.id.mapLayout;
      View mapLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutView == null) {
        break missingId;
      }
      LayoutDetailMapBinding mapLayout = LayoutDetailMapBinding.bind(mapLayoutView);

      // The root is cast to LinearLayout only here; another root type gives ClassCastException.
      return new FragmentLocationTabDetailTelnetecBinding((LinearLayout) rootView, links, mapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

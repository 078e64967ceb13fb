/*
 * Binds the location tab's link row, giving typed access to the pdf and wikiloc text views under a
 * LinearLayout root. inflate creates the tree, and bind fills both fields or throws.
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
 * Binding of layout_detail_links: the PDF and Wikiloc links of the location tab.
 */
public final class LayoutDetailLinksBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView pdf;

  public final TextView wikiloc;

  /**
   * Public, so callers can build a binding from views they already hold, without the lookups and
   * null checks that bind does.
   */
  public LayoutDetailLinksBinding(LinearLayout root, TextView pdf, TextView wikiloc) {
    this.root = root;
    this.pdf = pdf;
    this.wikiloc = wikiloc;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailLinksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailLinksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.wikiloc;
      TextView wikiloc = ViewBindings.findChildViewById(rootView, id);
      // A missing wikiloc is reported only if pdf was found, since the first failed lookup ends
      // the block.
      if (wikiloc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutDetailLinksBinding((LinearLayout) rootView, pdf, wikiloc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

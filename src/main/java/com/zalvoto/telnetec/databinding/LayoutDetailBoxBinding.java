/*
 * Holds the detail's three info text views, beginners, kids and paid, under a LinearLayout root.
 * bind finds them in that order. LayoutDetailContentBinding also calls bind on the included box
 * view, so a missing box child surfaces through this class's exception.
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
 * Binding of layout_detail_box: the beginners, kids and price boxes of the detail.
 */
public final class LayoutDetailBoxBinding implements ViewBinding {
  /**
   * Root kept as a public field, while getRoot returns it typed only as View.
   */
  public final LinearLayout root;

  public final TextView beginners;

  public final TextView kids;

  public final TextView paid;

  public LayoutDetailBoxBinding(LinearLayout root, TextView beginners, TextView kids, TextView paid) {
    this.root = root;
    this.beginners = beginners;
    this.kids = kids;
    this.paid = paid;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_detail_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailBoxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.beginners;
      TextView beginners = ViewBindings.findChildViewById(rootView, id);
      if (beginners == null) {
        break missingId;
      }

      id = R.id.kids;
      TextView kids = ViewBindings.findChildViewById(rootView, id);
      if (kids == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      // The cast requires the box layout's root to be a LinearLayout.
      return new LayoutDetailBoxBinding((LinearLayout) rootView, beginners, kids, paid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the detail's nearby list, holding its RecyclerView under a LinearLayout root. inflate
 * builds the tree, and bind verifies that the list view exists before wrapping it. The binding
 * itself sets no adapter or layout manager.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of layout_detail_near_spots: the nearby items list of the detail.
 */
public final class LayoutDetailNearSpotsBinding implements ViewBinding {
  /**
   * Public root field; getRoot returns it typed as View.
   */
  public final LinearLayout root;

  public final RecyclerView recyclerNear;

  public LayoutDetailNearSpotsBinding(LinearLayout root, RecyclerView recyclerNear) {
    this.root = root;
    this.recyclerNear = recyclerNear;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutDetailNearSpotsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_near_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailNearSpotsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerNear;
      // A missing recyclerNear leads to the exception below, which names recyclerNear. A root that
      // is not a LinearLayout fails at the cast instead.
      RecyclerView recyclerNear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNear == null) {
        break missingId;
      }

      return new LayoutDetailNearSpotsBinding((LinearLayout) rootView, recyclerNear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

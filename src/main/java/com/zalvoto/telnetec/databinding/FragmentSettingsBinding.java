/*
 * Binds fragment_settings. inflate builds the tree and bind finds the single required child
 * layout_settings_grid, wraps it with LayoutSettingsGridBinding.bind and stores it with the root.
 * If that child is absent, bind throws a NullPointerException with its resource name.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Wraps a CoordinatorLayout and a nested LayoutSettingsGridBinding. getRoot returns the coordinator, not
 * the nested root.
 */
@SuppressWarnings("all")
public final class FragmentSettingsBinding implements ViewBinding {
  
  public final CoordinatorLayout rootView;
  
  public final LayoutSettingsGridBinding layoutSettingsGrid;
  
  public FragmentSettingsBinding(CoordinatorLayout rootView,
      LayoutSettingsGridBinding layoutSettingsGrid) {
    this.rootView = rootView;
    this.layoutSettingsGrid = layoutSettingsGrid;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets the parent give layout params only; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_settings_grid;
      // Kept as a plain View; only the nested binding built from it is stored, in
      // layoutSettingsGrid.
      View layoutSettingsGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsGrid == null) {
        break missingId;
      }
      LayoutSettingsGridBinding binding_layoutSettingsGrid = LayoutSettingsGridBinding.bind(layoutSettingsGrid);

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, binding_layoutSettingsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

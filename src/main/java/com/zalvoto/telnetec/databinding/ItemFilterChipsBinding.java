/*
 * Binds a layout holding one Chip: inflate builds it and bind checks the chip exists, storing the
 * LinearLayout root and the chip in public final fields.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Holds a single Chip inside a LinearLayout root, which getRoot returns.
 */
public final class ItemFilterChipsBinding implements ViewBinding {
  /**
   * Public, so callers can reach the root with its LinearLayout type, which getRoot hides behind
   * View.
   */
  public final LinearLayout root;

  public final Chip chipView;

  public ItemFilterChipsBinding(LinearLayout root, Chip chipView) {
    this.root = root;
    this.chipView = chipView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The only inflate overload here; callers must pass a parent, which must be non-null when
   * attachToParent is true.
   */
  public static ItemFilterChipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child, a single null check replaces the labelled block; the message names the chip's
   * id.
   */
  public static ItemFilterChipsBinding bind(View rootView) {
    int id = R.id.chip;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemFilterChipsBinding((LinearLayout) rootView, chip);
  }
}

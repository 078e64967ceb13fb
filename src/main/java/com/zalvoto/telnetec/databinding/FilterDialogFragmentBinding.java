package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.stfalcon.pricerangebar.RangeBarWithChart;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Filter screen rooted at a NestedScrollView. It holds six chips, a chip group, a price range bar
 * with chart, a sort spinner and text views.
 */
public final class FilterDialogFragmentBinding implements ViewBinding {
  public final NestedScrollView scrollRoot;

  public final Chip chipRope;

  public final ChipGroup chipGroupCategory;

  public final Chip chipKids;

  public final Chip chipBeginners;

  public final Chip chipZipline;

  public final Chip chipCost;

  public final Chip chipBridges;

  public final TextView apply;

  public final RangeBarWithChart seekbar;

  public final TextView valueSelected;

  public final Spinner spinner;

  public final TextView reset;

  /**
   * Parameter order is not field order: chipGroupCategory sits between chipCost and chipKids.
   * Positional callers must follow this list.
   */
  public FilterDialogFragmentBinding(NestedScrollView scrollRoot, TextView apply,
      Chip chipBeginners, Chip chipBridges, Chip chipCost,
      ChipGroup chipGroupCategory, Chip chipKids, Chip chipRope,
      Chip chipZipline, TextView reset,
      RangeBarWithChart seekbar, Spinner spinner,
      TextView valueSelected) {
    this.scrollRoot = scrollRoot;
    this.apply = apply;
    this.chipBeginners = chipBeginners;
    this.chipBridges = chipBridges;
    this.chipCost = chipCost;
    this.chipGroupCategory = chipGroupCategory;
    this.chipKids = chipKids;
    this.chipRope = chipRope;
    this.chipZipline = chipZipline;
    this.reset = reset;
    this.seekbar = seekbar;
    this.spinner = spinner;
    this.valueSelected = valueSelected;
  }

  @Override
  public View getRoot() {
    return scrollRoot;
  }

  public static FilterDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterDialogFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.chipBeginners;
      Chip chipBeginners = ViewBindings.findChildViewById(rootView, id);
      if (chipBeginners == null) {
        break missingId;
      }

      id = R.id.chipBridges;
      Chip chipBridges = ViewBindings.findChildViewById(rootView, id);
      if (chipBridges == null) {
        break missingId;
      }

      id = R.id.chipCost;
      Chip chipCost = ViewBindings.findChildViewById(rootView, id);
      if (chipCost == null) {
        break missingId;
      }

      id = R.id.chipGroupCategory;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = R.id.chipKids;
      Chip chipKids = ViewBindings.findChildViewById(rootView, id);
      if (chipKids == null) {
        break missingId;
      }

      id = R.id.chipRope;
      Chip chipRope = ViewBindings.findChildViewById(rootView, id);
      if (chipRope == null) {
        break missingId;
      }

      id = R.id.chipZipline;
      Chip chipZipline = ViewBindings.findChildViewById(rootView, id);
      if (chipZipline == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seekbar;
      RangeBarWithChart seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.valueSelected;
      TextView valueSelected = ViewBindings.findChildViewById(rootView, id);
      if (valueSelected == null) {
        break missingId;
      }

      return new FilterDialogFragmentBinding((NestedScrollView) rootView, apply, chipBeginners,
          chipBridges, chipCost, chipGroupCategory, chipKids, chipRope, chipZipline, reset,
          seekbar, spinner, valueSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.InfoTableSectionCustomView;

/**
 * Binding of layout_info_table: the nine rows of the information tab (author, rope, date, height gain, overhangs, bridges, duration, ziplines, length).
 */
public final class LayoutInfoTableBinding implements ViewBinding {
  public final CardView root;

  public final InfoTableSectionCustomView sectionEight;

  public final InfoTableSectionCustomView sectionFive;

  public final InfoTableSectionCustomView sectionFour;

  public final InfoTableSectionCustomView sectionNine;

  public final InfoTableSectionCustomView sectionOne;

  public final InfoTableSectionCustomView sectionSeven;

  public final InfoTableSectionCustomView sectionSix;

  public final InfoTableSectionCustomView sectionThree;

  public final InfoTableSectionCustomView sectionTwo;

  public LayoutInfoTableBinding(CardView root, InfoTableSectionCustomView sectionEight, InfoTableSectionCustomView sectionFive, InfoTableSectionCustomView sectionFour, InfoTableSectionCustomView sectionNine, InfoTableSectionCustomView sectionOne, InfoTableSectionCustomView sectionSeven, InfoTableSectionCustomView sectionSix, InfoTableSectionCustomView sectionThree, InfoTableSectionCustomView sectionTwo) {
    this.root = root;
    this.sectionEight = sectionEight;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionNine = sectionNine;
    this.sectionOne = sectionOne;
    this.sectionSeven = sectionSeven;
    this.sectionSix = sectionSix;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutInfoTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInfoTableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sectionEight;
      InfoTableSectionCustomView sectionEight = ViewBindings.findChildViewById(rootView, id);
      if (sectionEight == null) {
        break missingId;
      }

      id = R.id.sectionFive;
      InfoTableSectionCustomView sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.sectionFour;
      InfoTableSectionCustomView sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.sectionNine;
      InfoTableSectionCustomView sectionNine = ViewBindings.findChildViewById(rootView, id);
      if (sectionNine == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      InfoTableSectionCustomView sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionSeven;
      InfoTableSectionCustomView sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.sectionSix;
      InfoTableSectionCustomView sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      InfoTableSectionCustomView sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      InfoTableSectionCustomView sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      return new LayoutInfoTableBinding((CardView) rootView, sectionEight, sectionFive, sectionFour, sectionNine, sectionOne, sectionSeven, sectionSix, sectionThree, sectionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

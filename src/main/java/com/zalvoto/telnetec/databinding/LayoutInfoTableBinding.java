/*
 * Binds the info table layout: nine section views, one to nine, under a root held as a
 * FrameLayout. A layoutVariant field tells getRoot which concrete type to return. bind finds all
 * nine sections, then builds the binding with variant 0 and the root cast to CardView; only the
 * public constructor can set another variant. Sections are looked up in alphabetical ID order,
 * while the constructor takes them as one, three, two, then four to nine, so both orders must be
 * kept in step.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.InfoTableSectionCustomView;

/**
 * root is typed FrameLayout so it can hold a CardView (variant 0) or a NestedScrollView (other
 * variants), since both extend FrameLayout. getRoot casts it back by variant.
 */
public final class LayoutInfoTableBinding implements ViewBinding {
  /**
   * 0 means the root is a CardView; 1 and every other value mean a NestedScrollView. The value
   * must match the real root type, or getRoot throws ClassCastException.
   */
  public final int layoutVariant;
  public final FrameLayout root;

  /**
   * Each section field is non-null when the binding comes from bind; the public constructor checks
   * nothing.
   */
  public final InfoTableSectionCustomView sectionOne;

  public final InfoTableSectionCustomView sectionThree;

  public final InfoTableSectionCustomView sectionTwo;

  public final InfoTableSectionCustomView sectionFour;

  public final InfoTableSectionCustomView sectionFive;

  public final InfoTableSectionCustomView sectionSix;

  public final InfoTableSectionCustomView sectionSeven;

  public final InfoTableSectionCustomView sectionEight;

  public final InfoTableSectionCustomView sectionNine;

  @Override
  public View getRoot() {
    // Variant 0 is rooted at a CardView, the others at a NestedScrollView.
    switch (layoutVariant) {
      // For example, a binding from bind has variant 0, so this returns the root as a CardView.
      case 0:
        return (CardView) root;
      case 1:
        return (NestedScrollView) root;
      // Values other than 0 and 1, such as 2 or -1, also take the NestedScrollView cast.
      default:
        return (NestedScrollView) root;
    }
  }

  /**
   * Section parameters run one, three, two, then four to nine, and layoutVariant comes last.
   * Positional callers must match this order.
   */
  public LayoutInfoTableBinding(FrameLayout root, InfoTableSectionCustomView sectionOne,
      InfoTableSectionCustomView sectionThree, InfoTableSectionCustomView sectionTwo,
      InfoTableSectionCustomView sectionFour, InfoTableSectionCustomView sectionFive,
      InfoTableSectionCustomView sectionSix, InfoTableSectionCustomView sectionSeven,
      InfoTableSectionCustomView sectionEight, InfoTableSectionCustomView sectionNine, int layoutVariant) {
    // Nothing here checks that the root's type matches layoutVariant; a mismatch shows only when
    // getRoot casts.
    this.layoutVariant = layoutVariant;
    this.root = root;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.sectionNine = sectionNine;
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
      // Lookups run eight, five, four, nine, one, seven, six, three, two. When several sections
      // are missing, the exception names the first absent one in this order, so sectionEight is
      // reported before sectionOne.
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

      // layout_info_table is rooted at a CardView: variant 0.
      return new LayoutInfoTableBinding((CardView) rootView, sectionOne, sectionThree, sectionTwo, sectionFour,
          sectionFive, sectionSix, sectionSeven, sectionEight, sectionNine, 0);
    }
    // Reached with id set to the missing section's ID, which is reported as a NullPointerException
    // carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

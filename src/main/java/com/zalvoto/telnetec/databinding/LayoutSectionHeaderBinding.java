/*
 * Binds layout_section_header, a ConstraintLayout with title and viewMore TextViews. inflate hands
 * the inflated root to bind. bind finds both children by id, casts the root and builds the
 * binding, or throws NullPointerException naming the first missing id.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * A dashboard section's header (layout_section_header): its title and the "view more" link.
 */
public final class LayoutSectionHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  public final TextView viewMore;

  /**
   * Private, so bind is the only way in, and a built binding always holds both views.
   */
  private LayoutSectionHeaderBinding(ConstraintLayout rootView, TextView title, TextView viewMore) {
    this.rootView = rootView;
    this.title = title;
    this.viewMore = viewMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root detached and adds it to parent afterwards; parent must be non-null when
   * attachToParent is true.
   */
  public static LayoutSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * title is looked up before viewMore, so if both are absent the message names title. id holds
   * the id being looked up, which the error message uses.
   */
  public static LayoutSectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutSectionHeaderBinding((ConstraintLayout) rootView, title, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

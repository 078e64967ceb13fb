package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Holds a RadioGroup inside a ConstraintLayout root. getRoot returns the ConstraintLayout passed
 * in.
 */
public final class BookmarkFilterFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RadioGroup radioGroup;

  public BookmarkFilterFragmentBinding(ConstraintLayout root, RadioGroup radioGroup) {
    this.root = root;
    this.radioGroup = radioGroup;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BookmarkFilterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarkFilterFragmentBinding bind(View rootView) {
    int id = R.id.radioGroup;
    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
    if (radioGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BookmarkFilterFragmentBinding((ConstraintLayout) rootView, radioGroup);
  }
}

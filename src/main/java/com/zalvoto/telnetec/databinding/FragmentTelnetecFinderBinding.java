/*
 * Gives typed access to the finder screen's layout. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id in a fixed order and wraps the two
 * included sub-layouts in their own bindings. The result exposes the LinearLayout root through
 * getRoot and each child as a public final field, set once in the constructor. A missing child
 * stops bind with a NullPointerException that names that child's resource.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.bindings.DifficultyCardBinding;
import app.ui.bindings.SearchBarBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalvoto.telnetec.R;

/**
 * Binding for fragment_telnetec_finder: the search bar, the filter chips, the result list, the
 * not-found view and the back-to-top button.
 */
public final class FragmentTelnetecFinderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ExtendedFloatingActionButton backToTopButton;

  public final RecyclerView filterChipsRecycler;

  public final RecyclerView finderRecycler;

  public final DifficultyCardBinding notFound;

  public final SearchBarBinding searchToolbar;

  /**
   * Public, so a caller can also assemble an instance from views it already holds, skipping the
   * lookups and checks done in bind.
   */
  public FragmentTelnetecFinderBinding(LinearLayout rootView,
      ExtendedFloatingActionButton backToTopButton, RecyclerView filterChipsRecycler,
      RecyclerView finderRecycler, DifficultyCardBinding notFound, SearchBarBinding searchToolbar) {
    this.rootView = rootView;
    this.backToTopButton = backToTopButton;
    this.filterChipsRecycler = filterChipsRecycler;
    this.finderRecycler = finderRecycler;
    this.notFound = notFound;
    this.searchToolbar = searchToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTelnetecFinderBinding inflate(LayoutInflater inflater) {
    // A null parent with false builds a standalone tree, with no container to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentTelnetecFinderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it uses the parent only for layout params and the
    // root is added by hand below; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_telnetec_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTelnetecFinderBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it on the first missing child and
    // the code after this block names that child.
    missingId: {
      id = R.id.backToTopButton;
      ExtendedFloatingActionButton backToTopButton =
          ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.filterChipsRecycler;
      RecyclerView filterChipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterChipsRecycler == null) {
        break missingId;
      }

      id = R.id.finderRecycler;
      RecyclerView finderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (finderRecycler == null) {
        break missingId;
      }

      id = R.id.notFound;
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // The included layout is bound right away, before searchToolbar is even looked up.
      DifficultyCardBinding binding_notFound = DifficultyCardBinding.bind(notFound);

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchToolbar = SearchBarBinding.bind(searchToolbar);

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentTelnetecFinderBinding((LinearLayout) rootView, backToTopButton,
          filterChipsRecycler, finderRecycler, binding_notFound, binding_searchToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

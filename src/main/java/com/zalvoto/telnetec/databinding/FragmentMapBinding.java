/*
 * inflate creates the tree and bind resolves four required children in the order layers, map,
 * searchToolbar, viewpagerCards, wrapping only searchToolbar in a SearchBarBinding. bind throws a
 * NullPointerException naming the first child not found; otherwise the private constructor stores
 * them with the ConstraintLayout root, which getRoot returns typed as ConstraintLayout.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvoto.telnetec.R;

import app.ui.bindings.SearchBarBinding;

/**
 * Binding of fragment_map: the map, the search bar, the layers button and the card carousel.
 */
public final class FragmentMapBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton layers;

  /**
   * A FragmentContainerView; this binding holds only the container, not whatever fragment it
   * hosts.
   */
  public final FragmentContainerView map;

  /**
   * Built from the searchToolbar child by SearchBarBinding.bind during this class's bind.
   */
  public final SearchBarBinding searchToolbar;

  public final ViewPager2 viewpagerCards;

  private FragmentMapBinding(ConstraintLayout rootView, ImageButton layers,
      FragmentContainerView map, SearchBarBinding searchToolbar,
      ViewPager2 viewpagerCards) {
    this.rootView = rootView;
    this.layers = layers;
    this.map = map;
    this.searchToolbar = searchToolbar;
    this.viewpagerCards = viewpagerCards;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layers;
      ImageButton layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      // Kept as a plain View, because only the nested binding, not the raw child, is stored.
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchToolbar = SearchBarBinding.bind(searchToolbar);

      id = R.id.viewpagerCards;
      ViewPager2 viewpagerCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCards == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, layers, map,
          binding_searchToolbar, viewpagerCards);
    }
    // With only viewpagerCards absent, id is R.id.viewpagerCards and the message ends with a name
    // of the form package:id/viewpagerCards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated K-level card layout and keeps direct references to its difficulty view and
 * its card, so callers read fields instead of looking views up. Either inflate builds the view
 * tree and hands it to bind, or a caller passes an existing tree straight to bind. bind checks
 * that both children exist before the object is built, so a binding it returns never holds a null
 * field.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;

/**
 * The general K-level card of the K-level step (layout_klevel_general): the card (tap: the K-level
 * explanation) and the level it shows.
 */
public final class KlevelGeneralBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final DifficultyCustomView difficultyComponent;

  public final MaterialCardView rootKlevel;

  private KlevelGeneralBinding(LinearLayout rootView, DifficultyCustomView difficultyComponent, MaterialCardView rootKlevel) {
    this.rootView = rootView;
    this.difficultyComponent = difficultyComponent;
    this.rootKlevel = rootKlevel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KlevelGeneralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KlevelGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_klevel_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KlevelGeneralBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.difficultyComponent;
      DifficultyCustomView difficultyComponent = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponent == null) {
        break missingId;
      }

      id = R.id.rootKlevel;
      MaterialCardView rootKlevel = ViewBindings.findChildViewById(rootView, id);
      if (rootKlevel == null) {
        break missingId;
      }

      return new KlevelGeneralBinding((LinearLayout) rootView, difficultyComponent, rootKlevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

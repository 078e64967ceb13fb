/*
 * Gives typed access to a card with six required children: a difficulty view, a cover image,
 * location and name texts, a save button and a state icon. inflate builds the layout and hands the
 * root to bind, which looks up the children in that order and stops at the first one missing with
 * a NullPointerException naming it. The built binding keeps the CardView root and the six views in
 * final fields.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;

/**
 * Binding of item_map_telnetec: one card of the map screen's carousel.
 */
public final class ItemMapTelnetecBinding implements ViewBinding {
  private final CardView rootView;

  public final DifficultyCustomView difficultyComponent;

  public final ImageView imageCover;

  public final TextView location;

  public final TextView name;

  public final ImageButton saveButton;

  public final ImageView stateIcon;

  /**
   * Private, so only bind creates instances and every field has passed a null check.
   */
  private ItemMapTelnetecBinding(CardView rootView,
      DifficultyCustomView difficultyComponent, ImageView imageCover,
      TextView location, TextView name, ImageButton saveButton,
      ImageView stateIcon) {
    this.rootView = rootView;
    this.difficultyComponent = difficultyComponent;
    this.imageCover = imageCover;
    this.location = location;
    this.name = name;
    this.saveButton = saveButton;
    this.stateIcon = stateIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemMapTelnetecBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root by hand; when attachToParent is true, parent must
   * be non-null.
   */
  public static ItemMapTelnetecBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_telnetec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMapTelnetecBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so if saveButton and stateIcon are both absent the message
    // names saveButton.
    missingId: {
      // A child under this id must be a DifficultyCustomView, else this assignment fails with
      // ClassCastException.
      id = R.id.difficultyComponent;
      DifficultyCustomView difficultyComponent = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponent == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The last lookup; once it passes, all six children are known to be present.
      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Argument order matches the constructor; the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemMapTelnetecBinding((CardView) rootView, difficultyComponent, imageCover,
          location, name, saveButton, stateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

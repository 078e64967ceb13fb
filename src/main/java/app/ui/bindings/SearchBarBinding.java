/*
 * Wraps an inflated search bar layout. bind looks up eight child views in a fixed order and keeps
 * four of them plus the root. The other four (buttons, constraintLayout, searchButton and
 * search_layout) are not stored, but they must still be present: a missing one aborts binding just
 * like a missing stored view.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.zalvoto.telnetec.R;

@SuppressWarnings("all")
public final class SearchBarBinding implements ViewBinding {
  
  public final ConstraintLayout rootView;
  
  public final ImageView backButton;
  
  public final ImageButton closeButton;
  
  public final ImageButton filterButton;
  
  public final MaterialAutoCompleteTextView searchEditText;
  
  public SearchBarBinding(ConstraintLayout rootView,
      ImageView backButton,
      ImageButton closeButton,
      ImageButton filterButton,
      MaterialAutoCompleteTextView searchEditText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.searchEditText = searchEditText;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  /**
   * Each step stores the id before its lookup. Breaking out of the labeled block therefore leaves
   * id naming the first absent view.
   */
  public static SearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first four lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, R.id.filter_button);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, R.id.searchButton);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      MaterialAutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView,
          R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found their views.
      return new SearchBarBinding(root, backButton, closeButton, filterButton, searchEditText);
    }
    // getResourceName returns the package:type/entry form. For example, a missing close button
    // gives a message ending in id/close_button. An id with no matching resource would make this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

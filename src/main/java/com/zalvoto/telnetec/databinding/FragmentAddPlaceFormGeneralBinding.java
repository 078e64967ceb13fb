/*
 * Maps the fragment_add_place_form_general layout onto typed fields. inflate builds the view tree
 * and passes its root to bind, which finds each required child by id and hands them to the private
 * constructor. bind either returns a binding whose eight fields are all non-null or throws a
 * NullPointerException naming the first child it could not find, so callers never see a partly
 * filled object.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.bindings.NavigationButtonsBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvoto.telnetec.R;

/**
 * Step 2 of the add-place form (fragment_add_place_form_general): name, description and state.
 * Form layout rooted at a ConstraintLayout. It holds three text input layouts, two edit texts, a
 * dropdown and nested navigation buttons.
 */
public final class FragmentAddPlaceFormGeneralBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to ConstraintLayout only after
   * every child lookup succeeds.
   */
  public final ConstraintLayout root;

  /**
   * Built from the footer child by NavigationButtonsBinding.bind before the constructor runs.
   */
  public final NavigationButtonsBinding footer;

  public final AutoCompleteTextView stateDropdown;

  public final TextInputEditText txName;

  public final TextInputLayout tvName;

  public final TextInputEditText txDescription;

  public final TextInputLayout tvDescription;

  public final TextInputLayout tvState;

  /**
   * The three layouts come before the two edit texts, unlike the field order. Positional callers
   * must follow this list.
   */
  private FragmentAddPlaceFormGeneralBinding(ConstraintLayout root,
      NavigationButtonsBinding footer,
      AutoCompleteTextView stateDropdown, TextInputLayout tvName,
      TextInputLayout tvDescription, TextInputLayout tvState,
      TextInputEditText txName, TextInputEditText txDescription) {
    this.root = root;
    this.footer = footer;
    this.stateDropdown = stateDropdown;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.tvState = tvState;
    this.txName = txName;
    this.txDescription = txDescription;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentAddPlaceFormGeneralBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params for the root. Attaching
    // happens only through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_place_form_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormGeneralBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the child just tried. Lookups
    // follow alphabetical id order, so a layout missing both tvName and txName reports tvName.
    missingId: {
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      id = R.id.stateDropdown;
      AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropdown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextInputLayout tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextInputLayout tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextInputLayout tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextInputEditText txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txName;
      TextInputEditText txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      return new FragmentAddPlaceFormGeneralBinding((ConstraintLayout) rootView, footer, stateDropdown, tvName, tvDescription, tvState, txName, txDescription);
    }
    // For a missing stateDropdown the message ends in a name of the form package:id/stateDropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

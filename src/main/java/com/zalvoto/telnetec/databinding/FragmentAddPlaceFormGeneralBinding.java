package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.bindings.NavigationButtonsBinding;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvoto.telnetec.R;

/**
 * Step 2 of the add-place form (fragment_add_place_form_general): name, description and state,
 * each in its TextInputLayout, and the footer.
 */
public final class FragmentAddPlaceFormGeneralBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NavigationButtonsBinding footer;

  public final MaterialAutoCompleteTextView stateDropdown;

  public final TextInputLayout tvDescription;

  public final TextInputLayout tvName;

  public final TextInputLayout tvState;

  public final TextInputEditText txDescription;

  public final TextInputEditText txName;

  private FragmentAddPlaceFormGeneralBinding(LinearLayout rootView, NavigationButtonsBinding footer, MaterialAutoCompleteTextView stateDropdown, TextInputLayout tvDescription, TextInputLayout tvName, TextInputLayout tvState, TextInputEditText txDescription, TextInputEditText txName) {
    this.rootView = rootView;
    this.footer = footer;
    this.stateDropdown = stateDropdown;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvState = tvState;
    this.txDescription = txDescription;
    this.txName = txName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPlaceFormGeneralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_place_form_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormGeneralBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      id = R.id.stateDropdown;
      MaterialAutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentAddPlaceFormGeneralBinding((LinearLayout) rootView, footer, stateDropdown, tvDescription, tvName, tvState, txDescription, txName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

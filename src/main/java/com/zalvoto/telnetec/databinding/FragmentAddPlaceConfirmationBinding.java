package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.bindings.NavigationButtonsBinding;
import com.zalvoto.telnetec.R;

/**
 * Step 5 of the add-place form (fragment_add_place_confirmation): the summary text and the footer.
 * A title above a nested navigation-buttons binding, under a ConstraintLayout root. getRoot
 * returns only the outer root.
 */
public final class FragmentAddPlaceConfirmationBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView description;

  public final NavigationButtonsBinding footer;

  private FragmentAddPlaceConfirmationBinding(ConstraintLayout root, TextView description,
      NavigationButtonsBinding footer) {
    this.root = root;
    this.description = description;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentAddPlaceConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_place_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceConfirmationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      return new FragmentAddPlaceConfirmationBinding((ConstraintLayout) rootView, description, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

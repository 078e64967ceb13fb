/*
 * Binds the add_place_third_view layout: its text input layout and the edit text inside it. bind
 * looks both up by id after inflate builds the view, and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvoto.telnetec.R;

/**
 * Other information of the add-place info table (add_place_third_view): one free text.
 */
public final class AddPlaceThirdViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputLayout tilDescription;

  public final TextInputEditText txDescription;

  private AddPlaceThirdViewBinding(LinearLayout rootView, TextInputLayout tilDescription, TextInputEditText txDescription) {
    this.rootView = rootView;
    this.tilDescription = tilDescription;
    this.txDescription = txDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddPlaceThirdViewBinding inflate(LayoutInflater inflater) {
    // This form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static AddPlaceThirdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_place_third_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched among the root's descendants. The first id that is not found ends the
   * lookup and is reported by its resource name.
   */
  public static AddPlaceThirdViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextInputEditText txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      return new AddPlaceThirdViewBinding((LinearLayout) rootView, tilDescription, txDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException with its resource name. For example, a layout
    // without txDescription fails here, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds layout_add_place_coordinates and holds its LinearLayout root and the
 * editCoordinates view. Both inflate overloads end in bind, which checks the one required child.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The coordinates box of the add-place map (layout_add_place_coordinates): the button that opens
 * the dialog to type coordinates.
 */
public final class AddPlaceCoordinatesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View editCoordinates;

  private AddPlaceCoordinatesBinding(LinearLayout rootView, View editCoordinates) {
    this.rootView = rootView;
    this.editCoordinates = editCoordinates;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddPlaceCoordinatesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddPlaceCoordinatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // it is then added by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_place_coordinates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPlaceCoordinatesBinding bind(View rootView) {
    int id;
    // The id is set before each lookup, so when a lookup returns null the break leaves id naming
    // the missing view for the message below.
    missingId: {
      id = R.id.editCoordinates;
      View editCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (editCoordinates == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AddPlaceCoordinatesBinding((LinearLayout) rootView, editCoordinates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds fragment_add_place_form_map, holding its FrameLayout root, its single views
 * and the nested bindings of the coordinates box and the footer. bind checks alertZoomText,
 * coordinatesLayout, footer, layers, the map container and markerIcon in that order. The first one
 * absent ends it with an exception naming that id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Step 1 of the add-place form (fragment_add_place_form_map): the map, its fixed centre marker,
 * the zoom alert, the coordinates box, the layers button and the footer.
 */
public final class FragmentAddPlaceFormMapBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView alertZoomText;

  /**
   * A binding of its own, so coordinatesLayout.editCoordinates reaches the button inside the
   * included box.
   */
  public final AddPlaceCoordinatesBinding coordinatesLayout;

  public final NavigationButtonsBinding footer;

  public final ImageButton layers;

  /**
   * Bound from the id map_addplace, not from an id named mapView, so a missing map is reported as
   * map_addplace.
   */
  public final FragmentContainerView mapView;

  public final ImageView markerIcon;

  private FragmentAddPlaceFormMapBinding(FrameLayout rootView, TextView alertZoomText, AddPlaceCoordinatesBinding coordinatesLayout, NavigationButtonsBinding footer, ImageButton layers, FragmentContainerView mapView, ImageView markerIcon) {
    this.rootView = rootView;
    this.alertZoomText = alertZoomText;
    this.coordinatesLayout = coordinatesLayout;
    this.footer = footer;
    this.layers = layers;
    this.mapView = mapView;
    this.markerIcon = markerIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPlaceFormMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached; only attachToParent
    // true adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_place_form_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alertZoomText;
      TextView alertZoomText = ViewBindings.findChildViewById(rootView, id);
      if (alertZoomText == null) {
        break missingId;
      }

      id = R.id.coordinatesLayout;
      View coordinatesLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLayoutView == null) {
        break missingId;
      }
      // AddPlaceCoordinatesBinding.bind needs the included root to be a LinearLayout that holds
      // editCoordinates. Otherwise it throws its own exception, before the later lookups here run.
      AddPlaceCoordinatesBinding coordinatesLayout = AddPlaceCoordinatesBinding.bind(coordinatesLayoutView);

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      id = R.id.layers;
      ImageButton layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.map_addplace;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.markerIcon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout roots of the other form steps, so
      // giving this layout another root type breaks the cast.
      return new FragmentAddPlaceFormMapBinding((FrameLayout) rootView, alertZoomText, coordinatesLayout, footer, layers, mapView, markerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

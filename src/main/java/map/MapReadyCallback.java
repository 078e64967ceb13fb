/*
 * Finishes map setup once the map is ready, for one of two screens picked by callbackType. For the
 * main screen it stores the map on the fragment and hides the toolbar, compass and zoom controls.
 * It then wires the observers, content, layers, card pager callback and click handler. For the
 * add-place screen it computes the marker's starting Y and stores the map. It moves the camera to
 * the saved position or a default, seeds the zoom level, and listens to camera moves. The fragment
 * is cast without a check, so it must match callbackType.
 */
package map;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.ui.map.MapFragment;
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceCameraIdleListener;
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceMap;
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceViewModel;

import defaults.MapDefaults;
import com.zalvoto.telnetec.utils.Logger;

public class MapReadyCallback implements OnMapReadyCallback {
    // 0: the main map screen, any other value: the add-place map
    public final int callbackType;
    public final Fragment fragment;

    public MapReadyCallback(Fragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (callbackType) {
            case 0:
                MapFragment mapFragment = (MapFragment) fragment;
                // Stored before the helpers run; MapClickListener checks this field for null
                // before using it.
                mapFragment.map = googleMap;
                UiSettings mapUiSettings = googleMap.getUiSettings();
                mapUiSettings.setMapToolbarEnabled(false);
                mapUiSettings.setCompassEnabled(false);
                mapUiSettings.setZoomControlsEnabled(false);
                mapFragment.setupMapObservers();
                mapFragment.updateMapContent();
                mapFragment.bindLayers(googleMap, mapFragment.getViewModel().getMapTypeFlow(), mapFragment.getContext(), mapFragment.getMapLayerBalloon());
                mapFragment.getBinding().viewpagerCards.registerOnPageChangeCallback(new MapFragment.PageChangeCallback(mapFragment));
                googleMap.setOnMapClickListener(new MapClickListener(mapFragment));
                return;
            default:
                AddPlaceMap addPlaceMap = (AddPlaceMap) fragment;
                // Half the view's bottom, minus the marker size plus 4dp. Example: bottom 1200 px,
                // marker 96 px, density 2 (4dp = 8 px) gives 600 - 104 = 496. getBottom() / 2 is
                // integer division, so a bottom of 1201 also gives 600.
                addPlaceMap.markerInitialY = (addPlaceMap.getBinding().mapView.getBottom() / 2) - (addPlaceMap.getResources().getDimension(R.dimen.add_place_marker_dimension) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
                Logger.INSTANCE.log("Map size: " + addPlaceMap.markerInitialY + " medium: " + addPlaceMap.getBinding().mapView.getY());
                addPlaceMap.map = googleMap;
                UiSettings addPlaceUiSettings = googleMap.getUiSettings();
                LatLng latLng = null;
                addPlaceUiSettings.setMapToolbarEnabled(false);
                addPlaceUiSettings.setCompassEnabled(false);
                addPlaceUiSettings.setZoomControlsEnabled(false);
                AddPlaceViewModel addPlaceViewModel = addPlaceMap.getViewModel();
                // A saved position is used only when both coordinates are non-null. Otherwise
                // latLng stays null and the camera goes to the default position at zoom 4.
                Double latitude = addPlaceViewModel.latitude.getValue();
                if (latitude != null) {
                    Double longitude = addPlaceViewModel.longitude.getValue();
                    if (longitude != null) {
                        latLng = new LatLng(latitude, longitude);
                    }
                }
                if (latLng == null) {
                    addPlaceMap.moveMapTo(MapDefaults.DEFAULT_POSITION, 4.0f);
                } else {
                    addPlaceMap.moveMapTo(latLng, AddPlaceMap.INITIAL_ZOOM_LEVEL);
                }
                // The zoom is read back from the camera after moveMapTo, not taken from the value
                // passed to it.
                addPlaceViewModel.zoomLevel.setValue(googleMap.getCameraPosition().zoom);
                addPlaceMap.bindLayers(googleMap, addPlaceMap.getViewModel().getMapType(), addPlaceMap.getContext(), addPlaceMap.getMapLayerBalloon());
                // Each camera move reports the current centre as the selected position; idle
                // events go to AddPlaceCameraIdleListener.
                googleMap.setOnCameraMoveListener(() -> addPlaceMap.setSelectedPosition(googleMap.getCameraPosition().target));
                googleMap.setOnCameraIdleListener(new AddPlaceCameraIdleListener(addPlaceMap));
                return;
        }
    }
}

/*
 * Handles a tap on the main map. It hides the item cards, drops search focus and the keyboard,
 * then un-highlights the selected item's marker and animates the camera back to that item at the
 * default zoom. The selection is cleared last.
 */
package map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalvoto.telnetec.data.model.ItemMap;
import com.zalvoto.telnetec.ui.map.MapFragment;

import cluster.ItemClusterRenderer;
import defaults.MapDefaults;
import ui.util.KeyboardUtils;

public class MapClickListener implements GoogleMap.OnMapClickListener {

    public final MapFragment mapFragment;

    @Override
    public final void onMapClick(LatLng latLng) {
        mapFragment.setCardsVisible(false);
        mapFragment.clearSearchFocus();
        KeyboardUtils.hideKeyboard(mapFragment);
        ItemMap item = mapFragment.getViewModel().getSelectedItemState().getValue();
        // map is set only by MapReadyCallback, and getContext() is null once the fragment is
        // detached. If either is missing, or nothing is selected, the highlight and camera steps
        // are skipped, but the selection is still cleared below.
        if (item != null && mapFragment.map != null && mapFragment.getContext() != null) {
            ItemClusterRenderer clusterRenderer = mapFragment.getClusterRenderer();
            if (clusterRenderer != null) {
                clusterRenderer.highlightItem(item, false);
            }
            mapFragment.map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(item.getLatLng().latitude, item.getLatLng().longitude), MapDefaults.DEFAULT_ZOOM
                    )
            );
        }
        // This runs after the item was read above, so the camera step could still use its
        // position.
        mapFragment.getViewModel().selectItem(null);
    }

    public MapClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
}

// Stand-in for the UI settings of the Play services map renderer (absent on this host): keeps each switch.
package maps.standin

import android.os.IBinder
import com.google.android.gms.maps.internal.IUiSettingsDelegate

/** The map's UI switches, read back by UiSettings' getters. */
class StandInUiSettings : IUiSettingsDelegate {
    var compass = true
    var indoorLevelPicker = true
    var mapToolbar = true
    var myLocationButton = true
    var rotateGestures = true
    var scrollGestures = true
    var scrollGesturesDuringRotateOrZoom = true
    var tiltGestures = true
    var zoomControls = false
    var zoomGestures = true

    override fun setAllGesturesEnabled(p0: Boolean) {
        rotateGestures = p0
        scrollGestures = p0
        tiltGestures = p0
        zoomGestures = p0
    }
    override fun setCompassEnabled(p0: Boolean) { compass = p0 }
    override fun setIndoorLevelPickerEnabled(p0: Boolean) { indoorLevelPicker = p0 }
    override fun setMapToolbarEnabled(p0: Boolean) { mapToolbar = p0 }
    override fun setMyLocationButtonEnabled(p0: Boolean) { myLocationButton = p0 }
    override fun setRotateGesturesEnabled(p0: Boolean) { rotateGestures = p0 }
    override fun setScrollGesturesEnabled(p0: Boolean) { scrollGestures = p0 }
    override fun setScrollGesturesEnabledDuringRotateOrZoom(p0: Boolean) { scrollGesturesDuringRotateOrZoom = p0 }
    override fun setTiltGesturesEnabled(p0: Boolean) { tiltGestures = p0 }
    override fun setZoomControlsEnabled(p0: Boolean) { zoomControls = p0 }
    override fun setZoomGesturesEnabled(p0: Boolean) { zoomGestures = p0 }
    override fun isCompassEnabled(): Boolean = compass
    override fun isIndoorLevelPickerEnabled(): Boolean = indoorLevelPicker
    override fun isMapToolbarEnabled(): Boolean = mapToolbar
    override fun isMyLocationButtonEnabled(): Boolean = myLocationButton
    override fun isRotateGesturesEnabled(): Boolean = rotateGestures
    override fun isScrollGesturesEnabled(): Boolean = scrollGestures
    override fun isScrollGesturesEnabledDuringRotateOrZoom(): Boolean = scrollGesturesDuringRotateOrZoom
    override fun isTiltGesturesEnabled(): Boolean = tiltGestures
    override fun isZoomControlsEnabled(): Boolean = zoomControls
    override fun isZoomGesturesEnabled(): Boolean = zoomGestures

    /**
     * Returns null here, whereas a real AIDL delegate returns the binder object that backs it, so
     * any code that hands this delegate across a Binder call has no object to pass.
     */
    override fun asBinder(): IBinder? = null
}

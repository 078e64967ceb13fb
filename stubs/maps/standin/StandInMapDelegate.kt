// Stand-in for the map renderer of Google Play services (absent on this host): a GoogleMap delegate that keeps markers, camera, map type, UI settings and listeners.
package maps.standin

import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzr
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * The map state Play services would keep for one GoogleMap. Camera changes apply at once (so
 * cameraPosition reads the new value right away); the move, change and idle callbacks follow on
 * the main looper, as the real renderer calls them after its animation.
 */
class StandInMapDelegate(
    /** Size of the map view in pixels, used by the projection and the bounds updates. */
    val viewportWidth: Int,
    val viewportHeight: Int,
    /** Pixels per world tile side at zoom 0 (256 dp on a real device). */
    val tileSize: Double
) : IGoogleMapDelegate {

    private var type = GoogleMap.MAP_TYPE_NORMAL
    private var camera = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
    private val ui = StandInUiSettings()
    private var padding = intArrayOf(0, 0, 0, 0)
    private var minZoomPreference = MIN_ZOOM
    private var maxZoomPreference = MAX_ZOOM
    private var buildingsEnabled = true
    private var trafficEnabled = false
    private var myLocationEnabled = false
    private var indoorEnabled = true
    private var mapStyle: MapStyleOptions? = null
    private var contentDescription: String? = null

    /** The markers on the map, in the order they were added. */
    val markers = mutableListOf<StandInMarker>()
    private var nextMarkerId = 0

    private var cameraIdleListener: zzp? = null
    private var cameraMoveListener: zzt? = null
    private var cameraMoveStartedListener: zzv? = null
    private var cameraMoveCanceledListener: zzr? = null
    private var cameraChangeListener: zzn? = null
    private var mapClickListener: zzal? = null
    private var mapLongClickListener: com.google.android.gms.maps.internal.zzap? = null
    private var markerClickListener: zzat? = null
    private var markerDragListener: com.google.android.gms.maps.internal.zzav? = null
    private var infoWindowClickListener: com.google.android.gms.maps.internal.zzad? = null
    private var infoWindowLongClickListener: com.google.android.gms.maps.internal.zzah? = null
    private var infoWindowCloseListener: com.google.android.gms.maps.internal.zzaf? = null
    private var infoWindowAdapter: com.google.android.gms.maps.internal.zzi? = null

    private val handler = Handler(Looper.getMainLooper())

    internal fun newMarkerId(): String = "m${nextMarkerId++}"

    internal fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** The map padding set by the app (left, top, right, bottom). */
    val mapPadding: IntArray get() = padding.copyOf()

    /**
     * The camera target is put at the centre of the whole viewport and the padding from setPadding
     * is ignored, unlike a device, where the target sits at the centre of the padded area.
     */
    fun projection(): StandInProjection = StandInProjection(camera, viewportWidth, viewportHeight, tileSize)

    /** What a tap on the map at [latLng] does: the map click listener gets it. */
    fun click(latLng: LatLng) {
        mapClickListener?.zzb(latLng)
    }

    /** What a long press on the map at [latLng] does. */
    fun longClick(latLng: LatLng) {
        mapLongClickListener?.zzb(latLng)
    }

    /**
     * What a tap on [marker] does: the marker click listener gets it; when it does not consume the
     * click, the camera centres on the marker and its info window opens, as on a device.
     */
    fun clickMarker(marker: StandInMarker) {
        // This does not check visible or removed, so a marker can be tapped here that a user could
        // not tap on a device.
        val consumed = markerClickListener?.zzb(marker) ?: false
        if (!consumed) {
            marker.zzB()
            moveTo(StandInCameraUpdates.change { from, _ -> CameraPosition(marker.zzi(), from.zoom, from.tilt, from.bearing) },
                REASON_DEVELOPER_ANIMATION, null)
        }
    }

    /** What a drag of the map by the user does: the camera moves to [target] at [zoom]. */
    fun drag(target: LatLng, zoom: Float = camera.zoom) {
        moveTo(StandInCameraUpdates.change { from, _ -> CameraPosition(target, zoom, from.tilt, from.bearing) },
            REASON_GESTURE, null)
    }

    /** Marker info window opened by clickMarker or Marker.showInfoWindow. */
    internal fun infoWindowShown(marker: StandInMarker) {
        markers.filter { it !== marker }.forEach { it.infoWindowShown = false }
    }

    internal fun removed(marker: StandInMarker) {
        markers.remove(marker)
    }

    private fun moveTo(update: IObjectWrapper?, reason: Int, callback: zzd?) {
        val change = ObjectWrapper.unwrap<StandInCameraUpdates.Change>(update ?: return) ?: return
        val next = change.apply(camera, this)
        val low = maxOf(MIN_ZOOM, minZoomPreference)
        val high = minOf(MAX_ZOOM, maxZoomPreference)
        camera = CameraPosition(next.target, next.zoom.coerceIn(low, high), next.tilt, next.bearing)
        val position = camera
        // Every move reports the reason it was given, even one from moveCamera, and none is ever
        // cancelled, so the camera move canceled listener is never called.
        post {
            cameraMoveStartedListener?.zzb(reason)
            cameraMoveListener?.zzb()
            cameraChangeListener?.zzb(position)
            callback?.zzc()
            cameraIdleListener?.zzb()
        }
    }

    override fun asBinder(): IBinder? = null

    /**
     * These limits are fixed at 2 and 21, while on a device the minimum and maximum zoom change
     * with the map type and the place.
     */
    override fun getMaxZoomLevel(): Float = MAX_ZOOM
    override fun getMinZoomLevel(): Float = MIN_ZOOM
    override fun getMapType(): Int = type
    /**
     * This is never null and has no real fix, while GoogleMap.getMyLocation gives null when no
     * location is known.
     */
    override fun getMyLocation(): android.location.Location = android.location.Location("standin")
    override fun getProjection(): com.google.android.gms.maps.internal.IProjectionDelegate = projection()
    override fun getUiSettings(): com.google.android.gms.maps.internal.IUiSettingsDelegate = ui
    override fun getCameraPosition(): com.google.android.gms.maps.model.CameraPosition = camera
    override fun animateCamera(p0: com.google.android.gms.dynamic.IObjectWrapper) { moveTo(p0, REASON_DEVELOPER_ANIMATION, null) }
    override fun clear() { markers.toList().forEach { it.zzn() } }
    override fun moveCamera(p0: com.google.android.gms.dynamic.IObjectWrapper) { moveTo(p0, REASON_DEVELOPER_ANIMATION, null) }
    override fun onCreate(p0: android.os.Bundle) {}
    override fun onDestroy() {}
    override fun onEnterAmbient(p0: android.os.Bundle) {}
    override fun onExitAmbient() {}
    override fun onLowMemory() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onSaveInstanceState(p0: android.os.Bundle) {}
    override fun onStart() {}
    override fun onStop() {}
    override fun resetMinMaxZoomPreference() { minZoomPreference = MIN_ZOOM; maxZoomPreference = MAX_ZOOM }
    override fun setBuildingsEnabled(p0: Boolean) { buildingsEnabled = p0 }
    override fun setContentDescription(p0: String?) { contentDescription = p0 }
    /**
     * This is ignored, so the camera target is never held inside the bounds as it is on a device.
     */
    override fun setLatLngBoundsForCameraTarget(p0: com.google.android.gms.maps.model.LatLngBounds?) {}
    override fun setLocationSource(p0: com.google.android.gms.maps.internal.ILocationSourceDelegate?) {}
    override fun setMapType(p0: Int) { type = p0 }
    override fun setMaxZoomPreference(p0: Float) { maxZoomPreference = p0 }
    override fun setMinZoomPreference(p0: Float) { minZoomPreference = p0 }
    /**
     * This value is only stored; no location permission is checked, while a device throws
     * SecurityException without one.
     */
    override fun setMyLocationEnabled(p0: Boolean) { myLocationEnabled = p0 }
    override fun setPadding(p0: Int, p1: Int, p2: Int, p3: Int) { padding = intArrayOf(p0, p1, p2, p3) }
    override fun setTrafficEnabled(p0: Boolean) { trafficEnabled = p0 }
    override fun setWatermarkEnabled(p0: Boolean) {}
    override fun stopAnimation() {}
    override fun isBuildingsEnabled(): Boolean = buildingsEnabled
    override fun isIndoorEnabled(): Boolean = indoorEnabled
    override fun isMyLocationEnabled(): Boolean = myLocationEnabled
    override fun isTrafficEnabled(): Boolean = trafficEnabled
    override fun setIndoorEnabled(p0: Boolean): Boolean = run { indoorEnabled = p0; true }
    /**
     * This always returns true because the style is never parsed, while a device returns false for
     * a style it cannot parse.
     */
    override fun setMapStyle(p0: com.google.android.gms.maps.model.MapStyleOptions?): Boolean = run { mapStyle = p0; true }
    override fun useViewLifecycleWhenInFragment(): Boolean = false
    /**
     * Circles, ground overlays, polygons, polylines and tile overlays are not kept or drawn, and
     * null comes back where a device returns the new shape.
     */
    override fun addCircle(p0: com.google.android.gms.maps.model.CircleOptions?): com.google.android.gms.internal.maps.zzl? = null
    override fun addGroundOverlay(p0: com.google.android.gms.maps.model.GroundOverlayOptions?): com.google.android.gms.internal.maps.zzo? = null
    override fun getFocusedBuilding(): com.google.android.gms.internal.maps.zzr? = null
    override fun addMarker(p0: com.google.android.gms.maps.model.MarkerOptions?): com.google.android.gms.internal.maps.zzx? = StandInMarker(this, p0).also { markers.add(it) }
    override fun addPolygon(p0: com.google.android.gms.maps.model.PolygonOptions?): com.google.android.gms.internal.maps.zzaa? = null
    override fun addPolyline(p0: com.google.android.gms.maps.model.PolylineOptions?): com.google.android.gms.internal.maps.zzad? = null
    override fun addTileOverlay(p0: com.google.android.gms.maps.model.TileOverlayOptions?): com.google.android.gms.internal.maps.zzag? = null
    override fun animateCameraWithCallback(p0: com.google.android.gms.dynamic.IObjectWrapper?, p1: com.google.android.gms.maps.internal.zzd?) { moveTo(p0, REASON_DEVELOPER_ANIMATION, p1) }
    /**
     * The duration is ignored and the camera moves at once.
     */
    override fun animateCameraWithDurationAndCallback(p0: com.google.android.gms.dynamic.IObjectWrapper?, p1: Int, p2: com.google.android.gms.maps.internal.zzd?) { moveTo(p0, REASON_DEVELOPER_ANIMATION, p2) }
    override fun getMapAsync(p0: com.google.android.gms.maps.internal.zzar?) {}
    override fun setInfoWindowAdapter(p0: com.google.android.gms.maps.internal.zzi?) { infoWindowAdapter = p0 }
    override fun setOnCameraChangeListener(p0: com.google.android.gms.maps.internal.zzn?) { cameraChangeListener = p0 }
    override fun setOnCameraIdleListener(p0: com.google.android.gms.maps.internal.zzp?) { cameraIdleListener = p0 }
    override fun setOnCameraMoveCanceledListener(p0: com.google.android.gms.maps.internal.zzr?) { cameraMoveCanceledListener = p0 }
    override fun setOnCameraMoveListener(p0: com.google.android.gms.maps.internal.zzt?) { cameraMoveListener = p0 }
    override fun setOnCameraMoveStartedListener(p0: com.google.android.gms.maps.internal.zzv?) { cameraMoveStartedListener = p0 }
    override fun setOnCircleClickListener(p0: com.google.android.gms.maps.internal.zzx?) {}
    override fun setOnGroundOverlayClickListener(p0: com.google.android.gms.maps.internal.zzz?) {}
    override fun setOnIndoorStateChangeListener(p0: com.google.android.gms.maps.internal.zzab?) {}
    override fun setOnInfoWindowClickListener(p0: com.google.android.gms.maps.internal.zzad?) { infoWindowClickListener = p0 }
    override fun setOnInfoWindowCloseListener(p0: com.google.android.gms.maps.internal.zzaf?) { infoWindowCloseListener = p0 }
    override fun setOnInfoWindowLongClickListener(p0: com.google.android.gms.maps.internal.zzah?) { infoWindowLongClickListener = p0 }
    override fun setOnMapClickListener(p0: com.google.android.gms.maps.internal.zzal?) { mapClickListener = p0 }
    override fun setOnMapLoadedCallback(p0: com.google.android.gms.maps.internal.zzan?) { p0?.let { cb -> post { cb.zzb() } } }
    override fun setOnMapLongClickListener(p0: com.google.android.gms.maps.internal.zzap?) { mapLongClickListener = p0 }
    override fun setOnMarkerClickListener(p0: com.google.android.gms.maps.internal.zzat?) { markerClickListener = p0 }
    /**
     * The drag and info window listeners are stored but never called, and drag() moves the camera,
     * not a marker.
     */
    override fun setOnMarkerDragListener(p0: com.google.android.gms.maps.internal.zzav?) { markerDragListener = p0 }
    override fun setOnMyLocationButtonClickListener(p0: com.google.android.gms.maps.internal.zzax?) {}
    override fun setOnMyLocationChangeListener(p0: com.google.android.gms.maps.internal.zzaz?) {}
    override fun setOnMyLocationClickListener(p0: com.google.android.gms.maps.internal.zzbb?) {}
    override fun setOnPoiClickListener(p0: com.google.android.gms.maps.internal.zzbd?) {}
    override fun setOnPolygonClickListener(p0: com.google.android.gms.maps.internal.zzbf?) {}
    override fun setOnPolylineClickListener(p0: com.google.android.gms.maps.internal.zzbh?) {}
    /**
     * The snapshot callback is never called, so no bitmap arrives.
     */
    override fun snapshot(p0: com.google.android.gms.maps.internal.zzbu?, p1: com.google.android.gms.dynamic.IObjectWrapper?) {}
    override fun snapshotForTest(p0: com.google.android.gms.maps.internal.zzbu?) {}

    companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        /** GoogleMap.OnCameraMoveStartedListener reasons. */
        const val REASON_GESTURE = 1
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}

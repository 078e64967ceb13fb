// Stand-in for the host part of Google Play services' maps (absent on this host): builds a GoogleMap on StandInMapDelegate and hands it to onMapReady.
package maps.standin

import android.content.Context
import android.graphics.Bitmap
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.util.WeakHashMap

/**
 * What Play services does for SupportMapFragment.getMapAsync, for the tests and the start:
 * `StandInMap.ready(callback, context)` builds a map and calls `callback.onMapReady(map)`.
 * `StandInMap.delegateOf(map)` gives its state (markers, camera, map type, UI settings) and the
 * user's actions on it (click, clickMarker, drag).
 */
object StandInMap {

    private val delegates = WeakHashMap<GoogleMap, StandInMapDelegate>()

    /** A map the size of the screen of [context], with the factories the maps library needs. */
    @JvmStatic
    fun create(context: Context): GoogleMap {
        initialize()
        val metrics = context.resources.displayMetrics
        val delegate = StandInMapDelegate(
            metrics.widthPixels.coerceAtLeast(1),
            metrics.heightPixels.coerceAtLeast(1),
            256.0 * metrics.density
        )
        val map = GoogleMap(delegate)
        delegates[map] = delegate
        return map
    }

    /** Builds a map and hands it to [callback], as Play services does once the map is loaded. */
    @JvmStatic
    fun ready(callback: OnMapReadyCallback, context: Context): GoogleMap {
        check(Looper.myLooper() == Looper.getMainLooper()) { "onMapReady runs on the main thread" }
        val map = create(context)
        callback.onMapReady(map)
        return map
    }

    @JvmStatic
    fun delegateOf(map: GoogleMap): StandInMapDelegate =
        delegates[map] ?: error("$map was not built by StandInMap")

    /** CameraUpdateFactory and BitmapDescriptorFactory are set up by MapsInitializer on a device. */
    @JvmStatic
    fun initialize() {
        CameraUpdateFactory.zza(StandInCameraUpdates)
        BitmapDescriptorFactory.zza(StandInBitmaps)
    }

    /** Backs BitmapDescriptorFactory: a descriptor wraps what it was made from. */
    private object StandInBitmaps : zzi {
        /** Hue of BitmapDescriptorFactory.defaultMarker() (HUE_RED). */
        private const val DEFAULT_HUE = 0f

        override fun zzd(): IObjectWrapper = ObjectWrapper.wrap(DEFAULT_HUE)
        override fun zze(p0: Float): IObjectWrapper = ObjectWrapper.wrap(p0)
        override fun zzf(p0: String?): IObjectWrapper = ObjectWrapper.wrap("asset:$p0")
        override fun zzg(p0: Bitmap?): IObjectWrapper = ObjectWrapper.wrap<Any>(p0 ?: DEFAULT_HUE)
        override fun zzh(p0: String?): IObjectWrapper = ObjectWrapper.wrap("file:$p0")
        override fun zzi(p0: String?): IObjectWrapper = ObjectWrapper.wrap("path:$p0")
        override fun zzj(p0: Int): IObjectWrapper = ObjectWrapper.wrap(p0)
        override fun asBinder(): IBinder? = null
    }
}

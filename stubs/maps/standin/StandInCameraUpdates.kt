// Stand-in for the camera update factory of the Play services map renderer (absent on this host): each CameraUpdate is a change of camera position.
package maps.standin

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

/** Backs CameraUpdateFactory: every factory call wraps a [Change] that a map applies. */
object StandInCameraUpdates : ICameraUpdateFactoryDelegate {

    /** One camera update: the camera position it leads to from [from] on [map]. */
    fun interface Change {
        fun apply(from: CameraPosition, map: StandInMapDelegate): CameraPosition
    }

    fun change(change: Change): IObjectWrapper = ObjectWrapper.wrap(change)

    private fun at(target: LatLng, zoom: Float, from: CameraPosition) =
        CameraPosition(target, zoom, from.tilt, from.bearing)

    override fun newCameraPosition(p0: CameraPosition): IObjectWrapper = change { _, _ -> p0 }

    override fun newLatLng(p0: LatLng): IObjectWrapper = change { from, _ -> at(p0, from.zoom, from) }

    override fun newLatLngZoom(p0: LatLng, p1: Float): IObjectWrapper = change { from, _ -> at(p0, p1, from) }

    override fun newLatLngBounds(p0: LatLngBounds, p1: Int): IObjectWrapper =
        change { from, map -> fit(p0, map.viewportWidth, map.viewportHeight, p1, map.tileSize, from) }

    override fun newLatLngBoundsWithSize(p0: LatLngBounds, p1: Int, p2: Int, p3: Int): IObjectWrapper =
        change { from, map -> fit(p0, p1, p2, p3, map.tileSize, from) }

    override fun scrollBy(p0: Float, p1: Float): IObjectWrapper = change { from, map ->
        val target = map.projection().fromScreen(map.viewportWidth / 2.0 + p0, map.viewportHeight / 2.0 + p1)
        at(target, from.zoom, from)
    }

    override fun zoomBy(p0: Float): IObjectWrapper = change { from, _ -> at(from.target, from.zoom + p0, from) }

    override fun zoomByWithFocus(p0: Float, p1: Int, p2: Int): IObjectWrapper = change { from, map ->
        // The point under (p1, p2) stays under it: the centre moves towards it by 1 - 1/2^p0.
        val focus = map.projection().fromScreen(p1.toDouble(), p2.toDouble())
        val size = map.tileSize * 2.0.pow(from.zoom.toDouble())
        val (fx, fy) = StandInProjection.world(focus, size)
        val (cx, cy) = StandInProjection.world(from.target, size)
        val keep = 1.0 / 2.0.pow(p0.toDouble())
        val target = StandInProjection.latLngOf(fx + (cx - fx) * keep, fy + (cy - fy) * keep, size)
        at(target, from.zoom + p0, from)
    }

    override fun zoomIn(): IObjectWrapper = zoomBy(1f)

    override fun zoomOut(): IObjectWrapper = zoomBy(-1f)

    override fun zoomTo(p0: Float): IObjectWrapper = change { from, _ -> at(from.target, p0, from) }

    /** The camera that shows [bounds] whole inside a [width] x [height] view with [padding]. */
    private fun fit(bounds: LatLngBounds?, width: Int, height: Int, padding: Int, tileSize: Double, from: CameraPosition): CameraPosition {
        bounds ?: return from
        val (x1, y1) = StandInProjection.world(bounds.southwest, tileSize)
        val (x2, y2) = StandInProjection.world(bounds.northeast, tileSize)
        val spanX = (x2 - x1).let { if (it < 0) it + tileSize else it }.coerceAtLeast(1e-9)
        val spanY = (y1 - y2).coerceAtLeast(1e-9)
        val usableW = (width - 2 * padding).coerceAtLeast(1)
        val usableH = (height - 2 * padding).coerceAtLeast(1)
        val zoom = ln(min(usableW / spanX, usableH / spanY)) / ln(2.0)
        return at(bounds.center, zoom.toFloat(), from)
    }

    override fun asBinder(): IBinder? = null
}

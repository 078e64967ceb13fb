// Stand-in for the projection of the Play services map renderer (absent on this host): Web Mercator screen <-> LatLng for the current camera.
package maps.standin

import android.graphics.Point
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

/** The screen of a [width] x [height] pixel map view looking at [camera] (no tilt or bearing). */
class StandInProjection(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    private val tileSize: Double
) : IProjectionDelegate {

    private val worldSize = tileSize * 2.0.pow(camera.zoom.toDouble())

    fun toScreen(latLng: LatLng): Point {
        val (x, y) = world(latLng, worldSize)
        val (cx, cy) = world(camera.target, worldSize)
        // The map padding is not applied here, while a device moves the centre into the padded
        // area.
        return Point((x - cx + width / 2.0).roundToInt(), (y - cy + height / 2.0).roundToInt())
    }

    fun fromScreen(x: Double, y: Double): LatLng {
        val (cx, cy) = world(camera.target, worldSize)
        return latLngOf(cx + x - width / 2.0, cy + y - height / 2.0, worldSize)
    }

    fun visibleRegion(): VisibleRegion {
        val nearLeft = fromScreen(0.0, height.toDouble())
        val nearRight = fromScreen(width.toDouble(), height.toDouble())
        val farLeft = fromScreen(0.0, 0.0)
        val farRight = fromScreen(width.toDouble(), 0.0)
        val bounds = LatLngBounds.builder()
            .include(nearLeft).include(nearRight).include(farLeft).include(farRight)
            .build()
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds)
    }

    override fun toScreenLocation(p0: LatLng): IObjectWrapper = ObjectWrapper.wrap(toScreen(p0))

    override fun fromScreenLocation(p0: IObjectWrapper): LatLng {
        val point = ObjectWrapper.unwrap<Point>(p0) ?: Point(width / 2, height / 2)
        return fromScreen(point.x.toDouble(), point.y.toDouble())
    }

    override fun getVisibleRegion(): VisibleRegion = visibleRegion()

    override fun asBinder(): IBinder? = null

    companion object {
        /** World pixel coordinates of [latLng] in a world [size] pixels wide. */
        fun world(latLng: LatLng, size: Double): Pair<Double, Double> {
            val x = (latLng.longitude + 180.0) / 360.0 * size
            val s = sin(Math.toRadians(latLng.latitude)).coerceIn(-0.9999, 0.9999)
            val y = (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * size
            return x to y
        }

        fun latLngOf(x: Double, y: Double, size: Double): LatLng {
            val lon = x / size * 360.0 - 180.0
            val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * y / size))))
            return LatLng(lat, lon)
        }
    }
}

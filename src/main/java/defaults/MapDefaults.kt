package defaults

import com.google.android.gms.maps.model.LatLng

/**
 * Camera defaults shared by the map screen and the add-place map: the area shown when nothing is
 * selected, and the zoom used to show one item.
 */
object MapDefaults {
    /** Centre of the covered countries (Spain, Portugal, France, Andorra, Italy, Switzerland, Germany). */
    @JvmField
    val DEFAULT_POSITION = LatLng(44.0, 4.0)

    /** Zoom at which a single item is shown. */
    const val DEFAULT_ZOOM = 12f
}

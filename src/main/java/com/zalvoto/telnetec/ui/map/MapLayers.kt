package com.zalvoto.telnetec.ui.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap

/**
 * Shows the map with the chosen base layer. Used by the map screen, the detail's location tab and
 * the add-place map (through MapLayerObserver).
 */
@Suppress("UNUSED_PARAMETER")
fun GoogleMap.applyMapType(mapType: LayerType, context: Context) {
    val type = when (mapType) {
        LayerType.DEFAULT -> GoogleMap.MAP_TYPE_NORMAL
        LayerType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
        LayerType.TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
    }
    // Setting the same type again would make the renderer reload its tiles.
    if (this.mapType != type) {
        this.mapType = type
    }
}

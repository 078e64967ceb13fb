/*
 * Drives MapLayerObserver from a nullable layer flow, collecting only while the lifecycle is at
 * least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.maps.GoogleMap
import com.skydoves.balloon.Balloon
import com.zalvoto.telnetec.ui.map.LayerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

suspend fun Flow<LayerType?>.collectLayers(
    lifecycleOwner: LifecycleOwner,
    context: Context?,
    balloon: Balloon,
    map: GoogleMap
) {
    // filterNotNull drops null layers, so no map or picker change happens until a real layer is
    // chosen.
    flowWithLifecycle(lifecycleOwner.lifecycle).filterNotNull().collect(
        MapLayerObserver(context, balloon, map)
    )
}

/*
 * Reacts to each selected map layer by switching the map's type and restyling the layer picker
 * inside a balloon popup. emit first applies the type through applyMapType when a context exists.
 * It then finds the three layer item views in the balloon content and marks the chosen one with a
 * thick image stroke and a green label while resetting the others.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.imageview.ShapeableImageView
import com.skydoves.balloon.Balloon
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.customviews.ItemLayerCustomView
import com.zalvoto.telnetec.ui.map.LayerType
import kotlinx.coroutines.flow.FlowCollector
import com.zalvoto.telnetec.ui.map.applyMapType

class MapLayerObserver(
    private val context: Context?,
    private val balloon: Balloon,
    private val map: GoogleMap
) : FlowCollector<LayerType> {

    override suspend fun emit(value: LayerType)  {
        // With a null context the map type is left unchanged, but the picker items are still
        // restyled.
        context?.let { map.applyMapType(value, it) }
        val layerViews = mapOf(
            LayerType.DEFAULT to balloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_default),
            LayerType.SATELLITE to balloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_satellite),
            LayerType.TERRAIN to balloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_terrain)
        )
        // Highlight the selected layer item and reset the others
        layerViews.forEach{ (type, view) ->
            val isSelected = type == value
            (view.binding.secondaryView as ShapeableImageView).strokeWidth = if (isSelected) 10f else 0f
            view.binding.textView.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (isSelected) R.color.green
                    else android.R.color.tab_indicator_text
                )
            )

        }
    }
}

/*
 * Wraps an id and a position as a map cluster item, using the id as its title and giving no
 * snippet.
 */
package com.zalvoto.telnetec.data.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.zalvoto.telnetec.R

class ItemMap(var id: String, var latLng: LatLng): ClusterItem {

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String? {
        return id
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * Drawable resource for the marker; starts as the default marker icon.
     */
    var icon: Int = R.drawable.ic_marker
}

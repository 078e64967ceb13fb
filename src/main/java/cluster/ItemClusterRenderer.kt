package cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.zalvoto.telnetec.data.model.ItemMap

/**
 * Draws each item with its own icon (ItemMap.icon); the highlighted item is drawn larger and on top.
 */
class ItemClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ItemMap>
) : DefaultClusterRenderer<ItemMap>(context, map, clusterManager) {

    /** Id of the highlighted item, kept so a marker rendered again keeps its highlight. */
    private var highlightedId: String? = null

    override fun onBeforeClusterItemRendered(item: ItemMap, markerOptions: MarkerOptions) {
        val highlighted = item.id == highlightedId
        markerOptions.icon(iconOf(item, highlighted))
            .title(item.title)
            .zIndex(if (highlighted) 1f else 0f)
    }

    override fun onClusterItemUpdated(item: ItemMap, marker: Marker) {
        // The library updates title, snippet and position; the icon and order are set here.
        super.onClusterItemUpdated(item, marker)
        val highlighted = item.id == highlightedId
        marker.setIcon(iconOf(item, highlighted))
        marker.zIndex = if (highlighted) 1f else 0f
    }

    /**
     * Marks [item] as highlighted (or clears its highlight) and redraws its marker if it is shown.
     * Highlighting one item removes the highlight from the previous one.
     */
    fun highlightItem(item: ItemMap, highlight: Boolean) {
        val previous = highlightedId
        highlightedId = if (highlight) item.id else if (previous == item.id) null else previous
        if (highlight && previous != null && previous != item.id) {
            // The old marker is found through the item it shows.
            markers().forEach { (other, marker) ->
                if (other.id == previous) {
                    marker.setIcon(iconOf(other, false))
                    marker.zIndex = 0f
                }
            }
        }
        getMarker(item)?.let { marker ->
            marker.setIcon(iconOf(item, highlight))
            marker.zIndex = if (highlight) 1f else 0f
        }
    }

    private fun markers(): List<Pair<ItemMap, Marker>> =
        shownItems.mapNotNull { item -> getMarker(item)?.let { item to it } }

    /** Items handed to the renderer, remembered when their markers are rendered. */
    private val shownItems = mutableSetOf<ItemMap>()

    override fun onClusterItemRendered(clusterItem: ItemMap, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        shownItems.add(clusterItem)
    }

    private fun iconOf(item: ItemMap, highlighted: Boolean): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, item.icon)
            ?: return BitmapDescriptorFactory.defaultMarker()
        val density = context.resources.displayMetrics.density
        val baseWidth = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else (32 * density).toInt()
        val baseHeight = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else (32 * density).toInt()
        val scale = if (highlighted) 1.5f else 1f
        val width = (baseWidth * scale).toInt().coerceAtLeast(1)
        val height = (baseHeight * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

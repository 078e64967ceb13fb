package com.zalvoto.telnetec.ui.map

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cluster.ItemClusterRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.zalvoto.telnetec.data.model.ItemMap
import maps.standin.StandInMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInMapScratchTest {
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun clustersAndCamera() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val map = StandInMap.create(ctx)
        val state = StandInMap.delegateOf(map)
        val manager = ClusterManager<ItemMap>(ctx, map)
        val renderer = ItemClusterRenderer(ctx, map, manager)
        manager.renderer = renderer
        map.setOnCameraIdleListener(manager)
        var idle = 0
        map.setOnCameraMoveListener { idle++ }
        manager.addItems(listOf(
            ItemMap("a", LatLng(42.0, 1.0)), ItemMap("b", LatLng(45.0, 7.0)), ItemMap("c", LatLng(40.0, -4.0))))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(42.0, 1.0), 12f))
        assertEquals(12f, map.cameraPosition.zoom)
        manager.cluster()
        settle { state.markers.size == 3 }
        assertEquals(state.markers.toString(), 3, state.markers.size)
        assertTrue(idle >= 1)
        var clicked: ItemMap? = null
        manager.setOnClusterItemClickListener { clicked = it; true }
        settle { false }
        state.clickMarker(state.markers.first { it.title == "b" })
        assertEquals("b", clicked?.id)
        renderer.highlightItem(clicked!!, true)
        assertEquals(1f, state.markers.first { it.title == "b" }.zIndex)
        map.mapType = 2
        assertEquals(2, map.mapType)
        var tapped: LatLng? = null
        map.setOnMapClickListener { tapped = it }
        state.click(LatLng(1.0, 2.0))
        assertEquals(LatLng(1.0, 2.0), tapped)
    }
}

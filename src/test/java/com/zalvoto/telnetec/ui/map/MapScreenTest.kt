/*
 * Exercises the map tab through MainActivity over the six sample items. openMap stores the wizard
 * flag and launches the activity. It waits for the dashboard data, switches the bottom navigation
 * to the map, and hands MapFragment a map through StandInMap.ready. It then waits until there are
 * six markers and six cards. Tests act on the returned MapScreen: they read the fragment's view
 * model state, drive the map delegate's markers and clicks, and use the activity's views. Cards
 * are matched to items by sorting the view model's list by id, which is the order the pager is
 * expected to follow.
 */
package com.zalvoto.telnetec.ui.map

import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import maps.standin.StandInMap
import maps.standin.StandInMapDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The map tab: the sample items as markers and cards, search, layers, bookmarks, the map click and
 * the no-connection toast. The stand-in renderer plays Play services' part (StandInMap.ready).
 */
class MapScreenTest : AppTest() {

    /**
     * Holds what a test needs after openMap: the activity, the map fragment, and the delegate
     * through which tests read markers and send clicks.
     */
    private class MapScreen(val activity: MainActivity, val fragment: MapFragment, val state: StandInMapDelegate)

    /** A returning user (wizard done) opens the map tab; the map becomes ready as on a device. */
    private fun openMap(): MapScreen {
        /**
         * The wizard flag is stored before launch so the activity opens on the tabs rather than on
         * onboarding.
         */
        runBlocking { GlobalContext.get().get<AppPreferences>().setWizardOpened() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.categoriesRecycler)
        /**
         * Waits for the dashboard list to fill, so items are loaded before the tab switch.
         */
        settle(100) { (recycler?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mapFragment
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        /**
         * Once the tab switch has run, the map fragment is the nav host's primary navigation
         * fragment.
         */
        settle(100) { navHost.childFragmentManager.primaryNavigationFragment is MapFragment }
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as MapFragment
        /**
         * Markers can only appear after the fragment has its map, so the wait for them comes after
         * this call.
         */
        val map = StandInMap.ready(fragment, activity)
        val state = StandInMap.delegateOf(map)
        val pager = activity.findViewById<ViewPager2>(R.id.viewpagerCards)
        /**
         * Markers and pager pages are filled separately, so both counts must reach six before
         * tests start.
         */
        settle(100) { state.markers.size == SAMPLE_ITEMS && pager.adapter?.itemCount == SAMPLE_ITEMS }
        return MapScreen(activity, fragment, state)
    }

    @Test
    fun itemsAreMarkersAndCardsThatFollowEachOther() {
        val screen = openMap()
        val pager = screen.activity.findViewById<ViewPager2>(R.id.viewpagerCards)
        assertEquals(SAMPLE_ITEMS, screen.state.markers.size)
        assertEquals(SAMPLE_ITEMS, pager.adapter!!.itemCount)

        // Swiping to a card selects its item and centres the camera on it.
        pager.currentItem = 2
        // Waits for the view model to publish the selection made by the page change.
        settle(100) { screen.fragment.viewModel.selectedItemState.value != null }
        val selected = screen.fragment.viewModel.selectedItemState.value!!
        // The camera must centre on the selected item, to within 1e-6 degrees on each axis.
        val target = screen.fragment.map.cameraPosition.target
        assertEquals(selected.latLng.latitude, target.latitude, 1e-6)
        assertEquals(selected.latLng.longitude, target.longitude, 1e-6)

        // Tapping a marker brings its card.
        val other = screen.state.markers.first { it.title != selected.id }
        // Marker titles hold item ids, so this picks a marker whose item is not the one selected.
        screen.state.clickMarker(other)
        settle(100) { screen.fragment.viewModel.selectedItemState.value?.id == other.title }
        assertEquals(other.title, screen.fragment.viewModel.selectedItemState.value?.id)
        val sorted = screen.fragment.viewModel.ferratasListState.value.sortedBy { it.id }
        // The pager shows the card at the item's index in the id-sorted list, so cards and markers
        // agree.
        assertEquals(sorted.indexOfFirst { it.id == other.title }, pager.currentItem)
    }

    @Test
    fun searchFindsAnItemByTitleAndSelectsIt() {
        val screen = openMap()
        val search = screen.activity.findViewById<MaterialAutoCompleteTextView>(R.id.search_edit_text)
        // The item with the last id is searched by its full title, and exactly one suggestion is
        // expected.
        val wanted = screen.fragment.viewModel.ferratasListState.value.sortedBy { it.id }.last()
        search.setText(wanted.title)
        settle(100) { (search.adapter?.count ?: 0) > 0 }
        assertEquals(1, search.adapter.count)
        // The user taps the suggestion: its card and marker are selected and the search ends.
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        // Choosing suggestion 0 must select the searched item in the view model.
        settle(100) { screen.fragment.viewModel.selectedItemState.value?.id == wanted.id }
        val pager = screen.activity.findViewById<ViewPager2>(R.id.viewpagerCards)
        val sorted = screen.fragment.viewModel.ferratasListState.value.sortedBy { it.id }
        assertEquals(wanted.id, sorted[pager.currentItem].id)
        assertEquals(wanted.id, screen.fragment.viewModel.selectedItemState.value?.id)
        // Once a suggestion is chosen, the search field must be empty.
        assertEquals("", search.text.toString())
    }

    @Test
    fun layerChoiceIsStoredAndApplied() {
        val screen = openMap()
        // Opens the layers balloon; its content view holds the layer buttons.
        screen.activity.findViewById<View>(R.id.layers).performClick()
        settle(100)
        val content = screen.fragment.mapLayerBalloon.getContentView()
        content.findViewById<View>(R.id.layer_satellite).performClick()
        // The satellite choice must reach both the map's type and the view model's mapTypeFlow.
        settle(100) { screen.fragment.map.mapType == GoogleMap.MAP_TYPE_SATELLITE }
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.fragment.map.mapType)
        assertEquals(LayerType.SATELLITE, screen.fragment.viewModel.mapTypeFlow.value)
    }

    @Test
    fun cardBookmarkSavesTheItemAndATapOpensItsDetail() {
        val screen = openMap()
        val pager = screen.activity.findViewById<ViewPager2>(R.id.viewpagerCards)
        // The shown card is taken from the pager's inner RecyclerView at the current position; its
        // item is the one at that position in the id-sorted list.
        val card = (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)!!
        val id = screen.fragment.viewModel.ferratasListState.value.sortedBy { it.id }[pager.currentItem].id
        card.findViewById<View>(R.id.saveButton).performClick()
        val repository = GlobalContext.get().get<FerrataRepository>()
        // Room refuses the main thread; the saved ids are read the way the app reads them, on IO.
        val savedIds = { runBlocking(Dispatchers.IO) { repository.getIdsOfSavedFerratas() } }
        // Reads the saved ids again on each check, until the save from the click has reached the
        // database.
        settle(100) { savedIds().contains(id) }
        assertTrue(savedIds().contains(id))

        // Tapping the card itself opens the item's detail.
        card.performClick()
        val navHost = screen.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        settle(100) { navHost.navController.currentDestination?.id == R.id.detailTelnetecFragment }
        assertEquals(R.id.detailTelnetecFragment, navHost.navController.currentDestination?.id)

        // Back on the map, its view is made again with a new map, which gets the markers.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the same fragment instance is resumed after back.
        settle(500) { screen.fragment.isResumed }
        // The recreated view needs a new map; the markers must be added to that one, not to the
        // old map.
        val again = StandInMap.delegateOf(StandInMap.ready(screen.fragment, screen.activity))
        settle(100) { again.markers.size == SAMPLE_ITEMS }
        assertEquals(SAMPLE_ITEMS, again.markers.size)
    }

    @Test
    fun aMapClickClearsTheSelectionAndHidesTheCards() {
        val screen = openMap()
        // Selects an item first, so the map click has a selection to clear.
        screen.state.clickMarker(screen.state.markers.first())
        settle(100) { screen.fragment.viewModel.selectedItemState.value != null }
        // The click is sent at the camera's current target; it must clear the selection and hide
        // the card pager.
        screen.state.click(screen.fragment.map.cameraPosition.target)
        settle(100)
        assertNull(screen.fragment.viewModel.selectedItemState.value)
        assertEquals(View.GONE, screen.activity.findViewById<View>(R.id.viewpagerCards).visibility)
    }

    @Test
    fun withoutConnectionTheMapTellsToCheckIt() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // All three shadow settings are turned off before openMap, so the app finds no network
        // when the map opens.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).clearAllNetworks()
        openMap()
        // Only the latest toast is read, and its text must be the check-connection string.
        val toast = ShadowToast.getTextOfLatestToast()
        assertNotNull(toast)
        assertEquals(context.getString(R.string.app_check_internet_conection_msg), toast.toString())
    }

    /**
     * Shared item count used by openMap and the count assertions.
     */
    private companion object {
        /** Items in stubs/firestore-sample.json. */
        const val SAMPLE_ITEMS = 6
    }
}

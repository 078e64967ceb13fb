/*
 * Exercises the bookmarks tab over sample items saved through the FerrataRepository that Koin
 * provides. openBookmarks empties the saved items, launches the app, waits for the dashboard data,
 * saves the requested items in order and opens the tab. listed and assertListed read the bookmark
 * adapter's current list, mapped back to short ids. The sort expectations depend on that save
 * order. Taps on the same view are spaced with tapAgain.
 */
package com.zalvoto.telnetec.ui.bookmark

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.find
import com.zalvoto.telnetec.launchApp
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.tap
import com.zalvoto.telnetec.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The bookmarks tab over saved sample items. */
class BookmarksTest : AppTest() {

    /**
     * A getter, so the repository is looked up in Koin each time it is used rather than held in a
     * field.
     */
    private val repository get() = GlobalContext.get().get<FerrataRepository>()

    /**
     * Blocks on Dispatchers.IO and returns the saved ids as the repository reports them.
     */
    private fun savedIds() = runBlocking(Dispatchers.IO) { repository.getIdsOfSavedFerratas() }

    /**
     * Starts the app with no bookmarks, saves these sample items (ids without "sample-") one after
     * another once the start's refresh of older bookmarks is done, and opens the bookmarks tab.
     */
    private fun openBookmarks(vararg ids: String): MainActivity {
        // Saved items are deleted before launch, so the tab starts empty.
        runBlocking { repository.deleteAllFerratas() }
        val app = launchApp()
        runBlocking {
            // The first Success emission of the dashboard flow supplies the items. The predicate
            // guarantees that the cast succeeds.
            val items = (repository.getDashboard().first { it is Resource.Success } as Resource.Success).data.ferratas
            ids.forEach { id ->
                repository.saveTelnetec(items.first { it.id == "sample-$id" })
                // The sleep keeps the saves apart in time, so the recents and oldest orders are
                // definite. For saves of ad-roc, it-lago and es-castellet, recents lists them
                // reversed and oldest lists them as saved.
                Thread.sleep(5)
            }
        }
        app.tap("bookmarkTelnetecFragment")
        return app
    }

    /** Taps a view tapped a moment ago: its listener drops taps within 350 ms of real time. */
    private fun MainActivity.tapAgain(name: String) {
        // 400 ms is longer than the 350 ms window, so the tap is not dropped.
        Thread.sleep(400)
        tap(name)
    }

    /** The listed items, in order, by their sample id without "sample-". */
    private val MainActivity.listed: List<String>
        get() = (findViewById<RecyclerView>(R.id.bookmarRecycler).adapter as ListAdapter<*, *>).currentList
            .map { (it as Telnetec).id.removePrefix("sample-") }

    private fun MainActivity.assertListed(vararg ids: String) {
        // The test waits for the expected order first, so a list still updating does not fail the
        // assertion.
        settle(100) { listed == ids.toList() }
        assertEquals(ids.toList(), listed)
    }

    private fun MainActivity.header() = findViewById<TextView>(R.id.savedMenu).text.toString()

    @Test
    fun itemsSavedFromTheDetailAppearAndARowOpensItsDetail() {
        val app = openBookmarks()
        // With no bookmarks, the notFound view is the one shown.
        assertTrue(app.findViewById<View>(R.id.notFound).isShown)

        app.tap("dashboardFragment")
        // The second dashboard row is scrolled into view so that cardK6 is laid out before it is
        // tapped.
        app.findViewById<RecyclerView>(R.id.categoriesRecycler).scrollToPosition(1)
        settle(100)
        app.tap("cardK6")
        app.tap("Klettersteig Tälli")
        app.tap("menu_item_action_save")
        // Two back presses leave the detail and then the finder, returning to the dashboard.
        repeat(2) { app.onBackPressedDispatcher.onBackPressed(); settle(500) }
        // The bookmarks tab was tapped earlier in openBookmarks, so tapAgain is used.
        app.tapAgain("bookmarkTelnetecFragment")
        app.assertListed("ch-taelli")
        assertEquals("1 saved", app.header())
        assertTrue(!app.findViewById<View>(R.id.notFound).isShown)

        app.tap("Klettersteig Tälli")
        assertEquals(R.id.detailTelnetecFragment, app.currentDestination())
    }

    @Test
    fun eachSortOrdersTheSavedItemsAsNamed() {
        val app = openBookmarks("ad-roc", "it-lago", "es-castellet")
        // The default order is newest saved first.
        app.assertListed("es-castellet", "it-lago", "ad-roc")
        // Apart from the two date orders, the expected orders follow the items' names and
        // countries, not the ids listed here.
        for ((order, expected) in listOf(
            R.string.bookmark_order_name_asc to listOf("it-lago", "ad-roc", "es-castellet"),
            R.string.bookmark_order_name_des to listOf("es-castellet", "ad-roc", "it-lago"),
            R.string.bookmark_order_country to listOf("ad-roc", "es-castellet", "it-lago"),
            R.string.bookmark_order_oldest to listOf("ad-roc", "it-lago", "es-castellet"),
            R.string.bookmark_order_recents to listOf("es-castellet", "it-lago", "ad-roc"),
        )) {
            // orderBy is tapped on every pass, so each tap after the first needs the delay.
            app.tapAgain("orderBy")
            val sheet = app.supportFragmentManager.findFragmentByTag("BOOKMARK_FILTER_BOTTOM") as BookmarkFilterFragment
            // The option is found by its label inside the sheet's dialog window.
            sheet.requireDialog().window!!.decorView.find(app.getString(order))!!.performClick()
            settle(500)
            app.assertListed(*expected.toTypedArray())
        }

        // Created again by the system (after a rotation, say), the sheet has no list to sort and closes.
        val manager = app.supportFragmentManager
        (manager.fragmentFactory.instantiate(app.classLoader, BookmarkFilterFragment::class.java.name) as BookmarkFilterFragment)
            .show(manager, "RESTORED")
        settle(500)
        // A sheet created without its list removes itself, so no fragment remains under its tag.
        assertNull(manager.findFragmentByTag("RESTORED"))
    }

    @Test
    fun theToggleSwitchesBetweenListAndGrid() {
        val app = openBookmarks("ad-roc", "it-lago")
        val list = app.findViewById<RecyclerView>(R.id.bookmarRecycler)
        app.tap("changeView")
        settle(500)
        // The first tap switches to a grid, and each row shows its grid layout.
        assertTrue(list.layoutManager is GridLayoutManager)
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.gridLayout).isShown)
        app.tapAgain("changeView")
        settle(500)
        // A second tap returns to the list, and each row shows its linear layout.
        assertTrue(list.layoutManager !is GridLayoutManager)
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.linealLayout).isShown)
    }

    @Test
    fun deleteRemovesTheBookmarkAndItsRow() {
        val app = openBookmarks("ad-roc", "it-lago")
        app.assertListed("it-lago", "ad-roc")
        assertEquals("2 saved", app.header())
        // tap finds the first delete button, which belongs to it-lago at the top. That leaves
        // ad-roc.
        app.tap("delete")
        app.assertListed("ad-roc")
        // The deletion is also checked in the repository, not only in the list.
        assertEquals(listOf("sample-ad-roc"), savedIds())
        assertEquals("1 saved", app.header())
    }
}

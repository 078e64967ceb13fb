/*
 * Drives the finder screen through the running activity. Each test reaches it from the dashboard
 * with openFinder, then changes what is listed in one of three ways: by setting a query, by
 * writing filter preferences directly with store, or by using the filter sheet returned by
 * openSheet. Results are read from the adapter's current list through listed and assertListed, and
 * from the chip row through chips. Because store writes the same preferences the sheet writes, the
 * finder's reaction to stored filters is tested apart from the sheet's own controls.
 */
package com.zalvoto.telnetec.ui.finder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.stfalcon.pricerangebar.RangeBarWithChart
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.data.local.FilterStorage
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.find
import com.zalvoto.telnetec.launchApp
import com.zalvoto.telnetec.remoteValues
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.shownTexts
import com.zalvoto.telnetec.tap
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.reloadWithOneMoreItem
import com.zalvoto.telnetec.useOwnStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The finder as reached from the dashboard, over the six sample items (one of each K-level). */
class FinderTest : AppTest() {

    /** Starts the app and taps [entry] on the dashboard: a level card (cardK1..cardK6) or the search bar. */
    private fun openFinder(entry: String): MainActivity = launchApp().apply {
        // Scrolls the dashboard's categories list to position 1 before tapping, so the view named
        // by entry can be found and tapped.
        findViewById<RecyclerView>(R.id.categoriesRecycler).scrollToPosition(1)
        settle(100)
        tap(entry)
        // Waits until navigation has reached the finder fragment, so callers can use finder views
        // at once.
        settle(500) { currentDestination() == R.id.telnetecFinderFragment }
    }

    /** The listed items, by their sample id without "sample-". */
    private val MainActivity.listed: Set<String>
        get() = (findViewById<RecyclerView>(R.id.finderRecycler).adapter as ListAdapter<*, *>).currentList
            .map { (it as Telnetec).id.removePrefix("sample-") }.toSet()

    /**
     * Compares as sets, so order is ignored, and assertListed() with no ids checks for an empty
     * list. ListAdapter computes its diff off the main thread, so the settle condition gives the
     * new list time to be published before assertEquals reports any mismatch.
     */
    private fun MainActivity.assertListed(vararg ids: String) {
        settle(100) { listed == ids.toSet() }
        assertEquals(ids.toSet(), listed)
    }

    /**
     * Returns the texts in the filter chip row; tests compare them as a list, so order matters.
     */
    private fun MainActivity.chips() = findViewById<View>(R.id.filterChipsRecycler).shownTexts()

    /**
     * Replaces the whole field text rather than typing, so each call starts from the given text
     * alone, and "" clears the query.
     */
    private fun MainActivity.search(text: String) {
        findViewById<EditText>(R.id.search_edit_text).setText(text)
        settle(100)
    }

    /** The filter sheet's view, opened with the filter button (which drops taps within 350 ms of real time). */
    private fun MainActivity.openSheet(): View {
        // Sleeps in real time because the button's 350 ms guard measures real time; without it, a
        // second openSheet in one test would have its tap dropped.
        Thread.sleep(400)
        tap("filter_button")
        // The sheet is looked up by its fragment tag; the cast fails if the tap did not show it.
        val sheet = supportFragmentManager.findFragmentByTag("FILTER_BOTTOM") as FilterDialogFragment
        // The sheet's views live in its dialog window, not in the activity's view tree, so later
        // lookups must start from this decor view.
        return sheet.requireDialog().window!!.decorView
    }

    private fun View.tapIn(name: String) {
        (find(name) ?: error("Nothing shown named '$name'")).performClick()
        // Each click is followed by a settle, so the sheet's state and the list have caught up
        // before the next step.
        settle(500)
    }

    /** Filters as the sheet stores them; the finder follows through its preference listener. */
    private fun MainActivity.store(key: String, value: Any?) {
        // Writes to the same preferences file that FilterStorage names, so the finder sees the
        // change as if the sheet had stored it.
        val prefs = getSharedPreferences(FilterStorage.SHARED_PREFERENCE_FILTERS, Context.MODE_PRIVATE).edit()
        // A null value matches String?, so it goes to putString; putString with null removes the
        // key, which is how tests clear a filter. Any other value is cast to Set<String>.
        @Suppress("UNCHECKED_CAST")
        if (value is String?) prefs.putString(key, value) else prefs.putStringSet(key, value as Set<String>)
        // apply updates the in-memory preferences and notifies listeners; the settle gives the
        // finder time to filter again before the caller asserts.
        prefs.apply()
        settle(100)
    }

    @Test
    fun aLevelCardListsJustThatLevelWithItsChip() {
        // The K4 card opens the finder with that level preset, so the one K4 sample is listed
        // alone, under a single K4 chip.
        val app = openFinder("cardK4")
        app.assertListed("fr-aiguilles")
        assertTrue(app.findViewById<View>(R.id.finderRecycler).shownTexts().contains("Via Ferrata des Aiguilles"))
        assertEquals(listOf("K4"), app.chips())
    }

    @Test
    fun searchNarrowsByTitleIgnoringCaseAndAccentsAndClearingRestores() {
        val app = openFinder("search")
        // Surrounding spaces and mixed case must not stop "tÄLLI" from matching the title
        // Klettersteig Tälli.
        app.search("  tÄLLI ")
        app.assertListed("ch-taelli")
        // A prefix shared by two titles lists both.
        app.search("via ferrata d")
        app.assertListed("es-castellet", "fr-aiguilles")
        // An empty query lists all six items again.
        app.search("")
        app.assertListed("es-castellet", "fr-aiguilles", "it-lago", "ad-roc", "ch-taelli", "pt-loriga")

        // Back to top, after scrolling down the list.
        val list = app.findViewById<RecyclerView>(R.id.finderRecycler)
        // Scrolls 2000 px down so the list is off its top; back-to-top must bring the first
        // visible position back to 0.
        list.scrollBy(0, 2000)
        settle(1100)
        app.tap("backToTopButton")
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun aQueryLeftByTappingElsewhereIsClearedByTheFilterButton() {
        val app = openFinder("search")
        val field = app.findViewById<EditText>(R.id.search_edit_text)
        // Focus is given and then taken away around the query, as when a user leaves the field by
        // tapping elsewhere; the query stays and keeps filtering.
        field.requestFocus()
        app.search("tälli")
        field.clearFocus()
        app.assertListed("ch-taelli")
        // The filter button must clear that leftover query, so all six items come back.
        app.tap("filter_button")
        app.assertListed("es-castellet", "fr-aiguilles", "it-lago", "ad-roc", "ch-taelli", "pt-loriga")
    }

    @Test
    fun storedFiltersStillApplyWhenTheItemsLoadAgain() {
        useOwnStore()
        val app = openFinder("search")
        // Levels are stored as strings in a set; 4 and 5 select the K4 and K5 samples.
        app.store("FILTER_BY_KLEVEL", setOf("4", "5"))
        app.assertListed("fr-aiguilles", "it-lago")
        // After the items are reloaded with one more item, the list must be unchanged: the stored
        // filter is applied to the new list, and the added item does not pass it.
        app.reloadWithOneMoreItem()
        app.assertListed("fr-aiguilles", "it-lago")
    }

    @Test
    fun theSheetsRangeBarAndTagApplyToTheList() {
        val app = openFinder("search")
        val sheet = app.openSheet()
        val bar = sheet.find("seekbar") as RangeBarWithChart
        // Drags the pins from K1..K6 to K3..K4.
        fun drag(from: Int, to: Int) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
            .forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, bar.width * (if (it == 0) from else to) / 6f, 1f, 0)) }
        // drag sends DOWN at from/6 of the bar's width, then MOVE and UP at to/6. So drag(0, 2)
        // takes the left pin from the start to a third of the width, and drag(6, 4) takes the
        // right pin from the end to two thirds.
        drag(0, 2)
        drag(6, 4)
        // The label shows the chosen range before anything is applied.
        assertEquals("K3 - K4", (sheet.find("valueSelected") as TextView).text.toString())
        sheet.tapIn("chipKids")
        sheet.tapIn("apply")
        // K3..K4 keeps ad-roc and fr-aiguilles. Only ad-roc is also in the KIDS result of the tag
        // table further down, so it alone remains.
        app.assertListed("ad-roc")
        // Chips list the level range first, then the tag's string.
        assertEquals(listOf("K3 - K4", app.getString(R.string.msg_for_kids)), app.chips())
    }

    @Test
    fun theSheetShowsAndKeepsTheStoredFiltersAndResetClearsThem() {
        val app = openFinder("search")
        // Stored filters combine: K1..K2 together with BRIDGES leaves only es-castellet.
        app.store("FILTER_BY_KLEVEL", setOf("1", "2"))
        app.store("FILTER_BY_TAG", setOf("BRIDGES"))
        app.assertListed("es-castellet")
        // The sheet must open showing the stored filters: the K1 - K2 label and a checked bridges
        // chip.
        var sheet = app.openSheet()
        assertEquals("K1 - K2", (sheet.find("valueSelected") as TextView).text.toString())
        assertTrue((sheet.find("chipBridges") as Chip).isChecked)
        // Applying without changes keeps the same list, so the sheet writes back what it read.
        sheet.tapIn("apply")
        app.assertListed("es-castellet")

        app.store("FILTER_BY_TAG", null)
        app.store("FILTER_BY_KLEVEL", setOf("4", "5"))
        // Country is stored as a code; the spinner shows it by a name ending in France.
        app.store("FILTER_BY_COUNTRY", "fr")
        sheet = app.openSheet()
        assertTrue((sheet.find("spinner") as Spinner).selectedItem.toString().endsWith("France"))
        sheet.tapIn("apply")
        app.assertListed("fr-aiguilles")

        sheet = app.openSheet()
        // Reset clears the sheet's choices, and apply stores that, so every item is listed and no
        // chip remains.
        sheet.tapIn("reset")
        sheet.tapIn("apply")
        app.assertListed("es-castellet", "fr-aiguilles", "it-lago", "ad-roc", "ch-taelli", "pt-loriga")
        assertEquals(emptyList<String>(), app.chips())
    }

    @Test
    fun levelsAddUpWhileCountryAndTagsNarrow() {
        val app = openFinder("search")
        // Levels add up: 4 and 5 list an item for each.
        app.store("FILTER_BY_KLEVEL", setOf("4", "5"))
        app.assertListed("fr-aiguilles", "it-lago")
        // Country narrows the levels' result; the upper-case code still matches the fr item.
        app.store("FILTER_BY_COUNTRY", "FR")
        app.assertListed("fr-aiguilles")
        app.store("FILTER_BY_KLEVEL", null)
        app.store("FILTER_BY_COUNTRY", null)

        // Each tag set is stored alone. Several tags in one set narrow further: KIDS plus BRIDGES
        // leaves es-castellet out of the three KIDS items.
        for ((tags, expected) in listOf(
            setOf("KIDS") to setOf("es-castellet", "ad-roc", "pt-loriga"),
            setOf("KIDS", "BRIDGES") to setOf("es-castellet"),
            setOf("PAID") to setOf("es-castellet", "it-lago", "ad-roc", "pt-loriga"),
            setOf("BEGINNERS") to setOf("es-castellet", "pt-loriga"),
            setOf("ROPE") to setOf("it-lago", "ch-taelli"),
            setOf("ZIPLINE") to setOf("fr-aiguilles"),
        )) {
            app.store("FILTER_BY_TAG", tags)
            app.assertListed(*expected.toTypedArray())
        }

        // A country code that no locale defines is named by the code itself.
        app.store("FILTER_BY_TAG", null)
        // "zz" matches no item, so the list is empty, and the single chip ends with two spaces and
        // the raw code.
        app.store("FILTER_BY_COUNTRY", "zz")
        app.assertListed()
        // The chip list is the assertion message, so a failure shows what was displayed.
        assertTrue(app.chips().toString(), app.chips().single().endsWith("  zz"))
    }

    @Test
    fun noResultOffersTheAddPlaceFormWhenEnabled() {
        // The remote flag is set before launch, because the add button leads to the form only when
        // it is on.
        remoteValues(mapOf("add_edit_place_enabled" to true))
        val app = openFinder("search")
        app.search("nothing like this")
        app.assertListed()
        app.tap("addNewButton")
        assertEquals(R.id.addPlaceForm, app.currentDestination())
    }

    @Test
    fun aRowOpensTheDetailOfItsItem() {
        // K6 lists only the Tälli item; tapping its title opens the detail, and back must return
        // to the same filtered list.
        val app = openFinder("cardK6")
        app.assertListed("ch-taelli")
        app.tap("Klettersteig Tälli")
        assertEquals(R.id.detailTelnetecFragment, app.currentDestination())
        assertTrue(app.window.decorView.shownTexts().contains("Klettersteig Tälli"))
        app.onBackPressedDispatcher.onBackPressed()
        app.assertListed("ch-taelli")
    }
}

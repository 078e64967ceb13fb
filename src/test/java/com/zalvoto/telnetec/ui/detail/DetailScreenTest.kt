/*
 * Opens an item's detail screen by tapping its dashboard card, then checks its fields, the nearby
 * list, the second tab, saving and removing the bookmark, its bottom sheets, the image slider,
 * share and edit. openDetail launches the app, waits for the title, taps it, asserts the
 * destination and returns the fragment. detail() looks the fragment up again in the nav host's
 * child manager. Tests call it again after each navigation, because moving to another item or
 * going back gives a different fragment. Saved state is read directly from the FerratasDao.
 */
package com.zalvoto.telnetec.ui.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.customviews.AccordionCustomView
import com.zalvoto.telnetec.common.dialog.ImageSliderDialog
import com.zalvoto.telnetec.ui.dialogs.KlevelDialogFragment
import com.zalvoto.telnetec.ui.dialogs.StateDialogFragment
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.data.local.dao.FerratasDao
import com.zalvoto.telnetec.find
import com.zalvoto.telnetec.launchApp
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.shownTexts
import com.zalvoto.telnetec.tap
import com.zalvoto.telnetec.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The detail of an item, reached from a dashboard card: its fields, both tabs, and saving it. */
class DetailScreenTest : AppTest() {

    /**
     * Waits until the title text is somewhere in the window, since the card may be laid out after
     * launch.
     */
    private fun openDetail(title: String): DetailTelnetecFragment {
        val activity = launchApp()
        settle(500) { activity.window.decorView.find(title) != null }
        activity.tap(title)
        settle(1000) { activity.currentDestination() == R.id.detailTelnetecFragment }
        assertEquals(R.id.detailTelnetecFragment, activity.currentDestination())
        return detail(activity)
    }

    /**
     * single() throws if the nav host holds no detail fragment or more than one.
     */
    private fun detail(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DetailTelnetecFragment>().single()

    /**
     * Reads saved ids straight from the DAO, blocking on Dispatchers.IO.
     */
    private fun savedIds(): List<String> = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<FerratasDao>().getIdsOfSavedFerratas()
    }

    @Test
    fun showsTheItemOnBothTabs() {
        val fragment = openDetail("Ferrata del Lago")
        val root = fragment.requireView()
        val texts = root.shownTexts()
        println("DETAIL: $texts")
        assertTrue(texts.contains("Ferrata del Lago"))
        assertTrue(texts.any { it.contains("Trentino") })
        assertTrue(texts.any { it.startsWith("Coordinates:") })
        // Nearby shows the nearest other item, not the shown one.
        val near = root.findViewById<RecyclerView>(R.id.recyclerNear)
        settle(500) { near.childCount > 0 }
        // The nearby list must show exactly one text: the other sample item.
        assertEquals(listOf("Klettersteig Tälli"), near.shownTexts())

        // setCurrentItem with smooth scrolling off jumps straight to the second tab.
        root.findViewById<ViewPager2>(R.id.viewpagerTabs).setCurrentItem(1, false)
        settle(500)
        val info = root.shownTexts()
        println("INFO: $info")
        assertTrue(info.contains("Author"))
    }

    @Test
    fun aNearbyItemShowsItsStateAndBackListsEachImageOnce() {
        val activity = openDetail("Ferrata del Lago").requireActivity() as MainActivity
        val near = detail(activity).requireView().findViewById<RecyclerView>(R.id.recyclerNear)
        settle(500) { near.childCount > 0 }
        activity.tap("Klettersteig Tälli")
        // Tapping the nearby item opens another detail, so the fragment is looked up again until
        // it shows that item.
        settle(500) { detail(activity).requireView().shownTexts().contains("Klettersteig Tälli") }
        // A closed item is labelled closed (its circle is the closed one, not the temporary one).
        val texts = detail(activity).requireView().shownTexts()
        assertTrue(texts.toString(), texts.contains("Closed"))

        activity.onBackPressedDispatcher.onBackPressed()
        // Going back recreates the first item's detail view. The test waits until a detail
        // fragment has a view again.
        settle(500) { detail(activity).view != null }
        val fragment = detail(activity)
        val pages = fragment.requireView().findViewById<ViewPager2>(R.id.imageSlider).getChildAt(0) as RecyclerView
        settle(300) { pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        settle(300) { fragment.parentFragmentManager.findFragmentByTag("dialog_image_slider") != null }
        val slider = fragment.parentFragmentManager.findFragmentByTag("dialog_image_slider") as ImageSliderDialog
        // "1 / 1" means the slider lists the item's single image once after the round trip.
        assertEquals("1 / 1", slider.requireView().findViewById<TextView>(R.id.pagination).text.toString())
    }

    @Test
    fun saveThenRemoveTheBookmark() {
        val fragment = openDetail("Ferrata del Lago")
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        assertTrue(savedIds().isEmpty())

        // The save action toggles: the first call saves the item, the second removes it.
        toolbar.menu.performIdentifierAction(R.id.menu_item_action_save, 0)
        settle(300) { savedIds().size == 1 }
        assertEquals(1, savedIds().size)

        toolbar.menu.performIdentifierAction(R.id.menu_item_action_save, 0)
        // The snackbar comes from the save coroutine after the delete: shown here, not in the next test.
        val removed = fragment.getString(R.string.bookmark_title_snackbar_msg_deleted_successfully)
        // The test waits for both the empty DAO and the removal snackbar's text in the window.
        settle(300) { savedIds().isEmpty() && fragment.requireActivity().window.decorView.find(removed) != null }
        assertTrue(savedIds().isEmpty())
    }

    @Test
    fun sheetsAndTheImageSliderOpen() {
        val fragment = openDetail("Ferrata del Lago")
        val activity = fragment.requireActivity()
        val root = fragment.requireView()

        root.findViewById<View>(R.id.rootState).performClick()
        settle(300) { activity.supportFragmentManager.findFragmentByTag("STATE_BOTTOM") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("STATE_BOTTOM") is StateDialogFragment)
        (activity.supportFragmentManager.findFragmentByTag("STATE_BOTTOM") as StateDialogFragment).dismiss()
        settle(300)

        val pages = root.findViewById<ViewPager2>(R.id.imageSlider).getChildAt(0) as RecyclerView
        pages.getChildAt(0).performClick()
        settle(300) { fragment.parentFragmentManager.findFragmentByTag("dialog_image_slider") != null }
        val slider = fragment.parentFragmentManager.findFragmentByTag("dialog_image_slider") as ImageSliderDialog
        val counter = slider.requireView().findViewById<TextView>(R.id.pagination).text.toString()
        println("SLIDER: $counter")
        assertTrue(counter.startsWith("1 / "))
        slider.dismiss()
        settle(300)

        root.findViewById<ViewPager2>(R.id.viewpagerTabs).setCurrentItem(1, false)
        settle(600)
        root.findViewById<View>(R.id.rootKlevel).performClick()
        settle(300) { activity.supportFragmentManager.findFragmentByTag("KLEVEL_BOTTOM") != null }
        val klevel = activity.supportFragmentManager.findFragmentByTag("KLEVEL_BOTTOM") as KlevelDialogFragment
        val k1 = klevel.requireView().findViewById<AccordionCustomView>(R.id.k1)
        val k2 = klevel.requireView().findViewById<AccordionCustomView>(R.id.k2)
        // k1 is expanded first, then k2. Only k2 stays expanded, so expanding one accordion
        // collapses the other.
        k1.expand()
        k2.expand()
        assertFalse(k1.expanded)
        assertTrue(k2.expanded)
    }

    @Test
    fun shareAndEditFromTheToolbar() {
        val fragment = openDetail("Ferrata del Lago")
        val activity = fragment.requireActivity() as MainActivity
        val toolbar = fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)

        // Offline no short link can be made: the plain-text share opens.
        toolbar.menu.performIdentifierAction(R.id.menu_item_action_share, 0)
        var started: Intent? = null
        // nextStartedActivity takes the next started intent out of the queue, so the condition
        // polls until one appears and keeps it.
        settle(300) { started = shadowOf(activity).nextStartedActivity; started != null }
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        val shared = started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        println("SHARE: ${shared?.getStringExtra(Intent.EXTRA_TEXT)}")
        assertEquals(Intent.ACTION_SEND, shared?.action)

        toolbar.menu.performIdentifierAction(R.id.menu_item_action_edit, 0)
        settle(500)
        val toast = ShadowToast.getTextOfLatestToast()
        println("EDIT: ${activity.currentDestination() == R.id.addPlaceForm} toast=$toast")
        // Either outcome passes: the add-place form opens, or the toast saying it is not available
        // is shown.
        assertTrue(activity.currentDestination() == R.id.addPlaceForm ||
            toast == activity.getString(R.string.detail_toast_add_place_not_avalaible))
    }
}

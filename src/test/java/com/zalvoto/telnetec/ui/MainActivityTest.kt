/*
 * Drives MainActivity under Robolectric through six areas: the first-run onboarding, the dashboard
 * rows, the bottom navigation, the update dialog chosen from remote version values, navigation
 * from cards into detail and finder, and the error view with retry. Each test first puts shared
 * state in place: stored preferences through clearStoredPreferences or storeWizardOpened, and
 * where needed remote values, the installed version name or a data system property. It then starts
 * the activity through launch(), gives settle the same condition the later assertions check, and
 * asserts. The tests check update dialogs right after launch, so the state they read must be set
 * before launch() is called.
 */
package com.zalvoto.telnetec.ui

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.data.model.ItemsListDashboard
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.clearStoredPreferences
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.remoteValues
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.storeWizardOpened
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start of the app through MainActivity: onboarding on a first run, the dashboard filled from
 * the stand-in store's sample data, the bottom navigation and the update dialogs.
 */
class MainActivityTest : AppTest() {

    /**
     * ActivityController.setup() takes the activity through create, start and resume to visible.
     * settle(100) then runs before the controller is returned, so callers can call get() and find
     * views straight away.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(100) }

    /**
     * Collects, depth first, the text of every TextView under a view. RecyclerView is a ViewGroup,
     * so both take the second branch. A RecyclerView's childCount holds only its attached rows, so
     * texts from rows scrolled off screen are not included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RecyclerView, is android.view.ViewGroup -> (0 until (view as android.view.ViewGroup).childCount)
            .flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstRunShowsOnboardingAndSkipOpensTheDashboard() {
        // With nothing stored, the wizard is not marked as done, so the start destination must be
        // onboarding.
        clearStoredPreferences()
        val activity = launch().get()
        settle { activity.currentDestination() == R.id.onboardingFragment }

        assertEquals(R.id.onboardingFragment, activity.currentDestination())
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bottom bar must stay hidden while onboarding is showing.
        assertEquals(View.GONE, bottomBar.visibility)

        activity.findViewById<View>(R.id.skip_btn).performClick()
        // Both the destination and the bar's visibility are waited for, since the bar can change
        // after the destination does.
        settle(1500) { activity.currentDestination() == R.id.dashboardFragment && bottomBar.visibility == View.VISIBLE }

        assertEquals(R.id.dashboardFragment, activity.currentDestination())
        assertEquals(View.VISIBLE, bottomBar.visibility)
        // Skipping must also persist the wizard flag, read here from the AppPreferences that Koin
        // provides.
        assertTrue(runBlocking { GlobalContext.get().get<AppPreferences>().getWizardOpened() })
    }

    @Test
    fun startWithTheWizardDoneShowsTheDashboardFilledFromTheStore() {
        storeWizardOpened()
        val activity = launch().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.categoriesRecycler)
        // The rows being present is not enough: dashboardContent must also be visible before the
        // counts and titles are checked.
        settle(1100) { (recycler.adapter?.itemCount ?: 0) > 0 && activity.findViewById<View>(R.id.dashboardContent).visibility == View.VISIBLE }

        assertEquals(R.id.dashboardFragment, activity.currentDestination())
        // The sample data yields 11 dashboard rows.
        assertEquals(11, recycler.adapter!!.itemCount)
        // Only the attached rows are read, so both checked titles must be in rows laid out on the
        // first screen.
        val shown = texts(recycler)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.dashboard_category_title_last_added)))
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.dashboard_category_title_for_difficulty)))
        // After a successful load, the error layout stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.responseLayout).visibility)
    }

    @Test
    fun bottomNavigationOpensEachTab() {
        storeWizardOpened()
        val activity = launch().get()
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The menu has four items. The loop visits three of them and ends on the dashboard, so the
        // activity finishes back on the start tab.
        assertEquals(4, bottomBar.menu.size())

        for (id in listOf(R.id.bookmarkTelnetecFragment, R.id.settingsFragment, R.id.dashboardFragment)) {
            bottomBar.selectedItemId = id
            settle(100) { activity.currentDestination() == id }
            assertEquals(id, activity.currentDestination())
            assertEquals(View.VISIBLE, bottomBar.visibility)
        }
    }

    @Test
    fun aNewerMinimumVersionAsksForTheUpdate() {
        storeWizardOpened()
        // The minimum version is raised to 9.0.0. The test expects the mandatory message, so this
        // value must be above the installed version name.
        remoteValues(mapOf("minimum_version_available" to "9.0.0", "last_version_available" to "9.0.0"))
        launch()

        // Robolectric records the last shown dialog. The cast fails if that dialog is not an
        // AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(context.getString(R.string.dialog_update_available_message_mandatory), message)
        // A mandatory update cannot be dismissed with the negative button.
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aNewerLastVersionOffersTheUpdate() {
        storeWizardOpened()
        // A minimum of 1.0.0 with a last version of 1.0.1 must lead to the optional dialog rather
        // than the mandatory one.
        remoteValues(mapOf("minimum_version_available" to "1.0.0", "last_version_available" to "1.0.1"))
        launch()

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(context.getString(R.string.dialog_update_available_message_optional), message)
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        // Unlike the mandatory case, the optional dialog closes on the negative button.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aLastVersionWithMoreDigitsOffersTheUpdate() {
        storeWizardOpened()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The installed version name is set to 9.0.0 so that the comparison has known inputs.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "9.0.0"
        // The last version 10.0.0 only counts as newer if each part is compared as a number. As
        // strings, "10.0.0" sorts before "9.0.0" because '1' comes before '9'.
        remoteValues(mapOf("minimum_version_available" to "1.0.0", "last_version_available" to "10.0.0"))
        launch()

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(context.getString(R.string.dialog_update_available_message_optional), message)
    }

    @Test
    fun noUpdateDialogWhenTheAppIsCurrent() {
        storeWizardOpened()
        launch()
        // When remoteValues is not called, no dialog is shown at all, so getLatestDialog returns
        // null.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Returns false while the recycler does not exist yet, for example before the dashboard
     * fragment's view is inflated. It is true only once the adapter has rows and at least one row
     * view is attached.
     */
    private fun MainActivity.dashboardShown(): Boolean {
        val recycler = findViewById<RecyclerView>(R.id.categoriesRecycler) ?: return false
        return (recycler.adapter?.itemCount ?: 0) > 0 && recycler.childCount > 0
    }

    @Test
    fun aDashboardCardOpensTheItemsDetail() {
        storeWizardOpened()
        val activity = launch().get()
        settle(1100) { activity.dashboardShown() }

        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.telnetecRecycler)
        // A ViewPager2's only child is its internal RecyclerView, so the first card is that
        // RecyclerView's first child.
        val firstPageRecycler = pager.getChildAt(0) as RecyclerView
        settle(100) { firstPageRecycler.childCount > 0 }
        val card = firstPageRecycler.getChildAt(0)
        // The card's title is read before the click so it can be compared with the argument passed
        // to the detail screen.
        val title = card.findViewById<TextView>(R.id.name).text.toString()
        card.performClick()
        settle(300) { activity.currentDestination() == R.id.detailTelnetecFragment }

        assertEquals(R.id.detailTelnetecFragment, activity.currentDestination())
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The detail destination receives the item as a Serializable under "telnetec". Its title
        // must match the tapped card.
        val telnetec = navHost.navController.currentBackStackEntry!!.arguments!!
            .getSerializable("telnetec") as com.zalvoto.telnetec.data.model.Telnetec
        assertEquals(title, telnetec.title)
        // The bottom bar is hidden on the detail screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
    }

    @Test
    fun everyTopRowShowsItsCardsWhenScrolledTo() {
        storeWizardOpened()
        val activity = launch().get()
        settle(1100) { activity.dashboardShown() }
        val recycler = activity.findViewById<RecyclerView>(R.id.categoriesRecycler)
        val rows = (recycler.adapter as GenericAdapter<*, *>).currentList
        // Both maps are keyed by row adapter position and overwritten on every pass. Each
        // therefore holds the last values seen for that row.
        val firstCards = mutableMapOf<Int, String?>()
        val decorations = mutableMapOf<Int, Int>()
        // Scrolling to the end as a user does: the later rows reuse the first rows' views.
        do {
            // The attached children are copied into a list before any of them is read.
            for (row in (0 until recycler.childCount).map { recycler.getChildAt(it) }) {
                val position = recycler.getChildAdapterPosition(row)
                if (rows[position] !is ItemsListDashboard.TopItems) continue
                val pager = row.findViewById<ViewPager2>(R.id.telnetecRecycler)
                // The decoration count is recorded for each TopItems row, including rows whose
                // view was reused from another row.
                decorations[position] = pager.itemDecorationCount
                val pages = pager.getChildAt(0) as RecyclerView
                // If the pager has not laid out its first page, this is null. A null value makes
                // the final map comparison fail.
                firstCards[position] = pages.findViewHolderForAdapterPosition(0)?.itemView
                    ?.findViewById<TextView>(R.id.name)?.text?.toString()
            }
            // The check is made before scrolling. The loop stops only after a pass has recorded
            // the rows visible at the very bottom.
            val more = recycler.canScrollVertically(1)
            recycler.scrollBy(0, 150)
            settle(100)
        } while (more)

        // Builds the expected map from every TopItems row: its index maps to the title of its
        // first item. The assertion fails if any TopItems row was never scrolled into view.
        // first() throws if a row has an empty list.
        val expected = rows.withIndex().filter { it.value is ItemsListDashboard.TopItems }
            .associate { it.index to (it.value as ItemsListDashboard.TopItems).listOfFerratas.first().title }
        assertEquals(expected, firstCards)
        // A reused row keeps its one spacing between cards.
        assertEquals(expected.keys.associateWith { 1 }, decorations)
    }

    @Test
    fun aLevelCardOpensTheFinderWithThatLevel() {
        storeWizardOpened()
        val activity = launch().get()
        // cardK3 may sit in a row that is laid out later than the first rows, so the test also
        // waits for it to exist.
        settle(1100) { activity.dashboardShown() && activity.findViewById<View>(R.id.cardK3) != null }

        activity.findViewById<View>(R.id.cardK3).performClick()
        settle(300) { activity.currentDestination() == R.id.telnetecFinderFragment }

        assertEquals(R.id.telnetecFinderFragment, activity.currentDestination())
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The finder receives the tapped level as the Serializable "filter" argument.
        assertEquals(
            com.zalvoto.telnetec.ui.filter.DashboardFilterType.K3,
            navHost.navController.currentBackStackEntry!!.arguments!!.getSerializable("filter")
        )
    }

    @Test
    fun aFailedLoadShowsTheErrorViewWithRetry() {
        val empty = java.io.File.createTempFile("firestore-empty", ".json").apply {
            // The data holds empty "ferratas" and "tips" maps, so the dashboard load fails.
            writeText("""{"ferratas": {}, "tips": {}}""")
            deleteOnExit()
        }
        // The store gives way to the sample store again after the test (AppTest).
        System.setProperty(com.google.firebase.firestore.FirebaseFirestore.DATA_PROPERTY, empty.path)
        storeWizardOpened()
        val activity = launch().get()
        val error = activity.findViewById<View>(R.id.responseLayout)
        settle(100) { error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        val retry = activity.findViewById<View>(R.id.retryButton)
        assertEquals(View.VISIBLE, retry.visibility)
        // While the error is shown, the dashboard content is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dashboardContent).visibility)

        retry.performClick()
        // The test waits for the retry button to be enabled again, which is the state left behind
        // once the retry has run.
        settle(1500) { retry.isEnabled }
        // The store is still empty, so the error stays, ready for another try.
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(retry.isEnabled)
    }
}

/*
 * Uses MainActivity as a user would, testing first-run onboarding and each settings row. newUser
 * wipes stored preferences and resets the night mode before every test. openSettings launches the
 * app and taps the settings tab. Each test then taps a row by its view name and checks the effect
 * where the app leaves it: the list rows and their selectors, started intents, the night mode, the
 * activity's locale, saved items in the repository, Firestore's feedback collection, or texts
 * shown on screen.
 */
package com.zalvoto.telnetec.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.clearStoredPreferences
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.find
import com.zalvoto.telnetec.launchApp
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.shownTexts
import com.zalvoto.telnetec.storeWizardOpened
import com.zalvoto.telnetec.tap
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.utils.extensions.locale.GetLocaleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The first-run onboarding and the settings screen with its rows, used as a user does. */
class SettingsTest : AppTest() {

    /** A new user: no language, theme or wizard flag stored by an earlier test. */
    @Before
    fun newUser() {
        clearStoredPreferences()
        // Night mode is process-wide in AppCompatDelegate, so it must be reset here, or a Dark
        // choice would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Launches the app and taps the settings item by its id name.
     */
    private fun openSettings(): MainActivity = launchApp().apply { tap("settingsFragment") }

    /** Each row of the list [name]: its title, and whether it shows the selector. */
    private fun MainActivity.rows(name: String): List<Pair<String, Boolean>> =
        (window.decorView.find(name) as RecyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.map {
                // A row counts as selected when its selector view is shown; pairs come in child
                // order.
                it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<View>(R.id.selector).isShown
            }
        }

    /** The intent the app started last, the one inside it for a chooser. */
    private fun MainActivity.started(): Intent = shadowOf(this).nextStartedActivity.let {
        // Share-style actions wrap the real intent in a chooser, which is unwrapped here so tests
        // can check the inner action and data. nextStartedActivity consumes the intent it returns.
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT)!! else it
    }

    @Test
    fun onboardingNextWalksThePagesAndTheLastOneClosesTheWizard() {
        // Built directly with nothing stored, the activity opens on the onboarding wizard, and
        // bottom navigation stays hidden.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(1100) }
        assertTrue(app.window.decorView.shownTexts().contains("Welcome to Telnetec"))
        assertFalse(app.findViewById<View>(R.id.bottomNavigationView).isShown)
        // Three next taps, each after a 400 ms real-time pause, reach the last page, where skip
        // becomes invisible.
        repeat(3) { Thread.sleep(400); app.tap("btn_next") }
        assertEquals(View.INVISIBLE, app.findViewById<View>(R.id.skip_btn).visibility)
        Thread.sleep(400)
        // Next on the last page closes the wizard and lands on the dashboard with bottom
        // navigation shown.
        app.tap("btn_next")
        settle(500) { app.currentDestination() == R.id.dashboardFragment }
        assertEquals(R.id.dashboardFragment, app.currentDestination())
        assertTrue(app.findViewById<View>(R.id.bottomNavigationView).isShown)
    }

    @Test
    fun languageListIsSortedAndSaveBringsTheActivityBackInTheChosenLocale() {
        storeWizardOpened()
        // The controller is kept because saving a language brings a new activity, which
        // controller.get() returns afterwards.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(1100) }
        val before = controller.get().apply { tap("settingsFragment"); tap("ly_language") }
        // Languages are listed by their own names in alphabetical order, with English selected and
        // save disabled until another one is picked.
        val sorted = listOf("Català", "Deutsch", "English", "Español", "Français", "Italiano")
        assertEquals(sorted.map { it to (it == "English") }, before.rows("rc_languages"))
        assertFalse(before.findViewById<View>(R.id.save_button).isEnabled)

        before.tap("Català")
        // Català is row 0, so the wait watches that row's selector come on.
        settle(500) { before.rows("rc_languages")[0].second }
        assertEquals(sorted.map { it to (it == "Català") }, before.rows("rc_languages"))
        before.tap("save_button")
        // Waits until the controller holds an activity other than the one before saving.
        settle(1000) { controller.get() !== before }

        assertNotSame(before, controller.get())
        // The new activity's configuration and GetLocaleUseCase must both report ca.
        assertEquals("ca", controller.get().resources.configuration.locales[0].language)
        assertEquals("ca", GlobalContext.get().get<GetLocaleUseCase>()(Unit).value)
    }

    @Test
    fun themeSaveChangesTheNightMode() {
        val app = openSettings().apply { tap("ly_dark_mode") }
        assertEquals(listOf("Light", "Dark", "Follow system"), app.rows("rc_theme").map { it.first })
        app.tap("Dark")
        // The list works out its changes on a background thread before the rows change.
        settle(500) { app.rows("rc_theme")[1].second }
        // Dark, the second row, is the only one selected.
        assertEquals(listOf(false, true, false), app.rows("rc_theme").map { it.second })
        app.tap("save_button")
        // Saving must set the process-wide night mode to MODE_NIGHT_YES.
        settle(1000) { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun restoreDeletesAllBookmarksAfterConfirming() {
        val repository = GlobalContext.get().get<FerrataRepository>()
        // Counts saved items on IO, because Room refuses the main thread.
        val saved = { runBlocking(Dispatchers.IO) { repository.getNumberOfFerratasSaved() } }
        runBlocking {
            // Waits for the first successful dashboard emission and bookmarks two of its items.
            val items = (repository.getDashboard().first { it is Resource.Success } as Resource.Success).data.ferratas
            items.take(2).forEach { repository.saveTelnetec(it) }
        }
        assertTrue(saved() > 0)
        val app = openSettings().apply { tap("ly_restore") }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must delete every bookmark and show a message.
        settle(1000) { saved() == 0 }
        assertEquals(0, saved())
        assertTrue(app.window.decorView.shownTexts().contains("All saved items were deleted"))
    }

    @Test
    fun locationOpensThisAppsSystemSettings() {
        // The location row opens the system app-details screen for this package.
        val intent = openSettings().apply { tap("ly_location") }.started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.zalvoto.telnetec", intent.dataString)
    }

    @Test
    fun addPlaceRowIsHiddenWhileTheRemoteFlagIsOff() {
        // No remote value is set in this test, and with the flag off the row must be GONE.
        assertEquals(View.GONE, openSettings().findViewById<View>(R.id.ly_add_place).visibility)
    }

    @Test
    fun shareFallsBackToTheStoreLinkWhenNoShortLinkIsMade() {
        val app = openSettings().apply { tap("ly_share_app") }
        // The share intent is started only after the link step ends, so the test waits for it.
        settle(1000) { shadowOf(app).peekNextStartedActivity() != null }
        val share = app.started()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.zalvoto.telnetec"))
    }

    @Test
    fun feedbackIsSentToTheStoreAndAnEmptyTextCannotBeSent() {
        val app = openSettings().apply { tap("ly_send_feedback") }
        val send = app.findViewById<View>(R.id.send_button)
        // Send starts disabled while the field is empty.
        assertFalse(send.isEnabled)
        // Reads the userFeedback documents again on each call, so counts before and after sending
        // can be compared.
        val feedback = { FirebaseFirestore.getInstance().collection("userFeedback").get().result.documents }
        val before = feedback().size
        // The field takes plain text, on more than one line.
        assertEquals(InputType.TYPE_CLASS_TEXT, app.findViewById<TextView>(R.id.text_msg).inputType and InputType.TYPE_MASK_CLASS)
        app.findViewById<TextView>(R.id.text_msg).text = "Great app"
        assertTrue(send.isEnabled)
        app.tap("send_button")
        settle(1000) { app.window.decorView.shownTexts().contains("Feedback sent") }

        assertTrue(app.window.decorView.shownTexts().contains("Feedback sent"))
        // Sending must add exactly one document, holding the message under msg and ANONYMOUS as
        // author.
        assertEquals(before + 1, feedback().size)
        val sent = feedback().last().toObject(HashMap::class.java)!!
        assertEquals("Great app", sent["msg"])
        assertEquals("ANONYMOUS", sent["author"])
    }

    @Test
    fun rateOpensTheStoreListing() {
        val intent = openSettings().apply { tap("ly_rate_app") }.started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalvoto.telnetec", intent.dataString)
    }

    @Test
    fun aboutShowsTheAppsNameAndDescriptionWithItsLibraries() {
        val app = openSettings().apply { tap("ly_about_us") }
        val texts = { app.window.decorView.shownTexts() }
        // Waits for a license name, because the library list appears after the screen does.
        settle(1000) { texts().contains("Apache License 2.0") }
        assertTrue(texts().contains(app.getString(R.string.settings_about_us_app_title)))
        assertTrue(texts().contains(app.getString(R.string.settings_about_us_app_description)))
        assertTrue(texts().contains("Apache License 2.0"))
    }
}

package com.zalvoto.telnetec.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.utils.extensions.locale.GetLocaleUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.zalvoto.telnetec.utils.preferences.PreferencesAccessor
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The first-run onboarding and the settings screen with its sections, reached as a user does. */
class SfOldLangTest : AppTest() {

    private lateinit var activity: MainActivity

    /** A new user: the app's one preferences store lives as long as the test JVM, so clear what a test stored. */
    @Before
    fun newUser() = runBlocking {
        val prefs = GlobalContext.get().get<PreferencesAccessor>(named("APP_PREFERENCES_ACCESSOR"))
        prefs.set("wizard_opened_key", false)
        prefs.set("selected_locale_pref_key", "en")
        prefs.set("theme_preference_key", null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's buttons drop taps that come within 350 ms (wall clock) of the last one. */
    private fun tap(id: Int) {
        Thread.sleep(400)
        activity.findViewById<View>(id).performClick()
        idle(1000)
    }

    private fun visibleTexts(v: View = activity.window.decorView, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2000)
    }

    private fun openSettings() {
        start()
        tap(R.id.skip_btn)
        tap(R.id.settingsFragment)
    }

    private fun rows(id: Int): List<View> = activity.findViewById<RecyclerView>(id).let { rc ->
        (0 until rc.childCount).map { rc.getChildAt(it) }
    }

    fun onboardingPagesThenNextOnTheLastPageClosesTheWizard() {
        start()
        assertTrue(visibleTexts().contains("Welcome to Telnetec"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        repeat(3) { tap(R.id.btn_next) }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.skip_btn).visibility)
        tap(R.id.btn_next)
        idle(1000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(R.id.dashboardFragment, activity.findNavController(R.id.nav_host).currentDestination?.id)
    }

    @Test
    fun languageListIsSortedAndSaveStoresTheChoice() {
        openSettings()
        tap(R.id.ly_language)
        val titles = rows(R.id.rc_languages).map { it.findViewById<TextView>(R.id.title).text.toString() }
        val sorted = listOf("Català", "Deutsch", "English", "Español", "Français", "Italiano")
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.rc_languages).adapter?.itemCount)
        assertEquals(sorted.take(titles.size), titles)
        assertFalse(activity.findViewById<View>(R.id.save_button).isEnabled)
        Thread.sleep(400)
        rows(R.id.rc_languages)[0].performClick()
        idle(500)
        // The list diff is worked out on a background thread before the rows change.
        Thread.sleep(300)
        idle(500)
        assertEquals(View.VISIBLE, rows(R.id.rc_languages)[0].findViewById<View>(R.id.selector).visibility)
        assertTrue(activity.findViewById<View>(R.id.save_button).isEnabled)
        tap(R.id.save_button)
        idle(2000)
        assertEquals("ca", GlobalContext.get().get<GetLocaleUseCase>()(Unit).value)
    }

    fun themeSaveChangesTheNightMode() {
        openSettings()
        tap(R.id.ly_dark_mode)
        val titles = rows(R.id.rc_theme).map { it.findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Light", "Dark", "Follow system"), titles)
        Thread.sleep(400)
        rows(R.id.rc_theme)[1].performClick()
        idle(500)
        assertEquals(View.VISIBLE, rows(R.id.rc_theme)[1].findViewById<View>(R.id.selector).visibility)
        tap(R.id.save_button)
        idle(2000)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    fun rowsRestoreLocationRateAndShare() {
        openSettings()
        // The add-place row is hidden while the remote flag is off (its default).
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ly_add_place).visibility)

        tap(R.id.ly_restore)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1000)
        assertTrue(visibleTexts().contains("All saved items were deleted"))

        tap(R.id.ly_location)
        val location = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, location.action)
        assertEquals("package:com.zalvoto.telnetec", location.data.toString())

        tap(R.id.ly_rate_app)
        assertNotNull(shadowOf(activity).nextStartedActivity)

        tap(R.id.ly_share_app)
        idle(3000)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }

    fun feedbackIsSentToTheStoreAndAnEmptyTextCannotBeSent() {
        openSettings()
        tap(R.id.ly_send_feedback)
        val send = activity.findViewById<View>(R.id.send_button)
        assertFalse(send.isEnabled)
        val before = FirebaseFirestore.getInstance().collection("userFeedback").get().result.documents.size
        activity.findViewById<TextView>(R.id.text_msg).text = "Great app"
        assertTrue(send.isEnabled)
        tap(R.id.send_button)
        idle(3000)
        assertTrue(visibleTexts().contains("Feedback sent"))
        val docs = FirebaseFirestore.getInstance().collection("userFeedback").get().result.documents
        assertEquals(before + 1, docs.size)
        val sent = docs.last().toObject(HashMap::class.java)
        assertEquals("Great app", sent["msg"])
        assertEquals("ANONYMOUS", sent["author"])
    }

    fun aboutListsTheAppAndItsLibraries() {
        openSettings()
        tap(R.id.ly_about_us)
        idle(3000)
        val texts = visibleTexts()
        assertTrue(texts.contains("Telnetec shows outdoor routes with their details, a map and your saved items. These are the libraries it uses."))
        assertTrue(texts.contains("Apache License 2.0"))
    }
}

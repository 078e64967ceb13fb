/*
 * Drives MainActivity under Robolectric through entries from outside the app: an intent extra
 * naming an item, a serialized dynamic link, a review prompt that follows a save, and Crashlytics
 * reports written to files. coldStart stores the onboarding as done before building the activity
 * with the given intent. shownDetailId then waits for the detail destination and reads the item's
 * id from that entry's arguments. The review test swaps a recording FakeReviewManager into Koin,
 * and the Crashlytics test reads the JSON event files that Crashlytics writes under filesDir.
 */
package com.zalvoto.telnetec.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.clearStoredPreferences
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.currentDestination
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.find
import com.zalvoto.telnetec.launchApp
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.settle
import com.zalvoto.telnetec.storeWizardOpened
import com.zalvoto.telnetec.tap
import com.zalvoto.telnetec.reloadWithOneMoreItem
import com.zalvoto.telnetec.useOwnStore
import com.zalvoto.telnetec.utils.formatToday
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.utils.review.ReviewManagerWrapper
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import timber.log.Timber

/** Ways into the app from outside (notification, link) and its background jobs (in-app review, crash reports). */
class EntryTest : AppTest() {

    /** Starts MainActivity from cold with [intent], the onboarding done on an earlier run. */
    private fun coldStart(intent: Intent): MainActivity {
        // Stored before the activity is built, so its start reads the flag as already set.
        storeWizardOpened()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The id of the item whose detail is shown, once the detail is reached. */
    private fun MainActivity.shownDetailId(): String? {
        // Runs the looper for at least 500 ms, then until the detail is current, for at most 10 s
        // of real time.
        settle(500) { currentDestination() == R.id.detailTelnetecFragment }
        // Returns null when the detail never became current.
        if (currentDestination() != R.id.detailTelnetecFragment) return null
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The detail destination receives the item as a Serializable under "telnetec".
        return (navHost.navController.currentBackStackEntry!!.arguments!!.getSerializable("telnetec") as Telnetec).id
    }

    @Test
    fun aNotificationOpensItsItemFromAColdStart() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("LINK_TO_DETAIL", "sample-pt-loriga")
        // Set before the start, so the item added later goes into this test's copy of the sample
        // data.
        useOwnStore()
        val app = coldStart(intent)
        assertEquals("sample-pt-loriga", app.shownDetailId())

        // The items load again with one more: the detail is not opened a second time.
        app.reloadWithOneMoreItem()
        // A single back press reaches the dashboard. If the reload had opened the detail again,
        // one press would land on a detail instead.
        app.onBackPressedDispatcher.onBackPressed()
        settle(500)
        assertEquals(R.id.dashboardFragment, app.currentDestination())
    }

    @Test
    fun aDynamicLinkOpensItsItem() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The link data is placed in the extra the Dynamic Links library reads. The item id is the
        // last segment of the link's path.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, "https://links.example/viaferrata/sample-fr-aiguilles", 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        assertEquals("sample-fr-aiguilles", coldStart(intent).shownDetailId())
    }

    /** Play's test manager, noting each review flow the app launches. */
    private class ObservedReviewManager(context: Context) : FakeReviewManager(context) {
        /**
         * Every task returned by a launched review flow, in launch order.
         */
        val launched = mutableListOf<Task<Void>>()
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
            super.launchReviewFlow(activity, info).also { launched += it }
    }

    @Test
    fun savingTheSixthBookmarkLaunchesTheReviewAndStoresTheDate() {
        val repository = GlobalContext.get().get<FerrataRepository>()
        val review = ObservedReviewManager(ApplicationProvider.getApplicationContext())
        // This replaces the wrapper in Koin, so the app started below launches its review flows on
        // the recording manager.
        GlobalContext.get().declare(ReviewManagerWrapper(review))
        clearStoredPreferences() // never prompted before
        runBlocking {
            // Bookmarks start empty. Then every sample item except "sample-it-lago" is saved: five
            // of the six, so saving Lago from its detail screen finds five and prompts.
            repository.deleteAllFerratas()
            val items = (repository.getDashboard().first { it is Resource.Success } as Resource.Success).data.ferratas
            items.filter { it.id != "sample-it-lago" }.forEach { repository.saveTelnetec(it) }
        }
        val app = launchApp()
        // Waits until the dashboard shows Lago, because the list loads after the start.
        settle(500) { app.window.decorView.find("Ferrata del Lago") != null }
        app.tap("Ferrata del Lago")
        settle(500) { app.currentDestination() == R.id.detailTelnetecFragment }
        // Opening the detail alone launches no review.
        assertTrue(review.launched.isEmpty())

        // The save action in the detail's menu is found by its view id name.
        app.tap("menu_item_action_save")
        settle(500) { review.launched.isNotEmpty() }

        // Exactly one flow is launched, and the fake manager's task completes successfully.
        assertEquals(1, review.launched.size)
        assertTrue(review.launched.single().isSuccessful)
        val stored = { runBlocking { GlobalContext.get().get<AppPreferences>().getLastShowInAppReview() } }
        // The date is written after the flow, so the looper runs until today's date is stored.
        settle(100) { stored() == formatToday("dd/MM/yyyy") }
        assertEquals(formatToday("dd/MM/yyyy"), stored())
    }

    /** The non-fatal events Crashlytics has written, oldest first. */
    private fun eventFiles() = ApplicationProvider.getApplicationContext<Context>().filesDir.walkTopDown()
        .filter { it.isFile && it.name.startsWith("event") }.sortedBy(File::getName).toList()

    /** The custom keys of each non-fatal event Crashlytics has written, oldest first. */
    private fun crashlyticsEvents(): List<Map<String, String>> {
        // Every file whose name starts with "event", anywhere under filesDir, counts as one event.
        val files = eventFiles()
        // Each event's app.customAttributes array becomes a key-to-value map. An event without
        // that array gives an empty map.
        return files.map { file ->
            val attributes = JSONObject(file.readText()).getJSONObject("app").optJSONArray("customAttributes") ?: JSONArray()
            (0 until attributes.length()).associate { attributes.getJSONObject(it).run { getString("key") to getString("value") } }
        }
    }

    @Test
    fun warningsAndErrorsReachCrashlyticsWithTheirKeys() {
        // Each test's Application plants its ReleaseTree in Timber's process-wide forest: keep this one's only.
        Timber.forest().dropLast(1).forEach { Timber.uproot(it) }
        launchApp()
        // Only events tagged "Entry" are kept, because the app's start may log events of its own.
        val ours = { crashlyticsEvents().filter { it["log_tag"] == "Entry" } }

        Timber.tag("Entry").w("first a warning")
        // Waits until the warning is written, so it is the first of this test's events.
        settle(100) { ours().size == 1 }
        Timber.tag("Entry").d("a debug line")
        Timber.tag("Entry").i("an info line")
        Timber.tag("Entry").e("then an error")
        // The extra wait gives any event for the debug or info line time to be written. Such an
        // event would then appear in the exact comparison below.
        settle(500) { ours().size >= 2 }
        settle(500)

        // The message holds every event, so a failure shows what was actually written.
        assertEquals(
            crashlyticsEvents().toString(),
            listOf(
                mapOf("log_type" to "warning", "log_tag" to "Entry", "log_message" to "first a warning"),
                mapOf("log_type" to "error", "log_tag" to "Entry", "log_message" to "then an error"),
            ),
            ours().map { it.filterKeys { key -> key.startsWith("log_") } }
        )

        // A throwable logged with a warning is the exception Crashlytics records.
        val recorded = {
            eventFiles().map { JSONObject(it.readText()).getJSONObject("app").getJSONObject("execution").getJSONObject("exception") }
                .map { it.getString("type") to it.getString("reason") }
        }
        // The warning carries a throwable and no message, and its exception type and reason are
        // read from the event's execution section.
        Timber.tag("Cause").w(IllegalStateException("the real cause"))
        val cause = "java.lang.IllegalStateException" to "the real cause"
        // Waits until some event file records this exception, since other events may come before
        // it.
        settle(500) { cause in recorded() }
        assertTrue(recorded().toString(), cause in recorded())
    }
}

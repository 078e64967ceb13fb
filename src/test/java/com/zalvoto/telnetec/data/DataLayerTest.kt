/*
 * Tests the data layer inside the app that TestApp starts, taking the repository, the review
 * emitter, the view models and Remote Config from the Koin graph that this start built. Tests that
 * must not touch the app's own state make their own pieces: in-memory Room databases for
 * bookmarks, DataStore preferences on fresh temporary files, and a JSON store file named through
 * the system property that AppTest clears after each test. Room work runs inside
 * withContext(Dispatchers.IO), because Room refuses queries on the main thread, and under
 * Robolectric that is the test's own thread. The migration test resets the AppDatabase singleton
 * so the next getInstance call opens its file again.
 */
package com.zalvoto.telnetec.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zalvoto.telnetec.data.local.FilterStorage
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.data.local.db.AppDatabase
import com.zalvoto.telnetec.data.model.KLevel
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import com.zalvoto.telnetec.di.RemoteConfigManager
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.repository.TelnetecRepositoryImpl
import com.zalvoto.telnetec.repository.usecases.GetLastShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.GetShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.SaveTelnetecUseCase
import com.zalvoto.telnetec.repository.usecases.SetLastShowInAppReviewUseCase
import com.zalvoto.telnetec.utils.formatToday
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.bookmark.BookmarkViewModel
import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.ui.settings.SettingsViewModel
import com.zalvoto.telnetec.ui.settings.sections.language.ChangeLanguageViewModel
import com.zalvoto.telnetec.ui.settings.sections.theme.ChangeThemeViewModel
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.utils.preferences.AppPreferencesDataSourceImpl
import com.zalvoto.telnetec.utils.preferences.PreferencesAccessor
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import com.zalvoto.telnetec.utils.review.InAppReviewEmitter
import com.zalvoto.telnetec.utils.review.ReviewManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * The data layer as the started app wires it: the cloud-store stand-in through the repository,
 * bookmarks in Room through the shipped _Impl classes, the preferences, Remote Config defaults and
 * the Koin graph.
 */
class DataLayerTest : AppTest() {

    /**
     * A getter rather than a stored value, so every use reads the Koin context of the app started
     * for this test; AppTest stops that context afterwards.
     */
    private val koin get() = GlobalContext.get()

    /** Preferences on a DataStore file of this test's own, so the app's stored settings stay untouched. */
    private fun ownPreferences(): AppPreferences = AppPreferencesDataSourceImpl(PreferencesAccessor(
        PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } }
    ))

    @Test
    fun loadsItemsAndTipsFromTheStore() = runBlocking {
        // toList collects the flow to its end, so results holds every emission in order: Loading
        // first, then a Success that carries the dashboard.
        val results = koin.get<FerrataRepository>().getDashboard().toList()
        assertTrue(results[0] is Resource.Loading)
        val dashboard = (results[1] as Resource.Success).data
        assertEquals(6, dashboard.ferratas.size)
        assertEquals(3, dashboard.tips.size)
        // The item is picked by id rather than by position, so the checks hold whatever order the
        // store returns.
        val castellet = dashboard.ferratas.first { it.id == "sample-es-castellet" }
        assertEquals(2, castellet.klevel?.general)
        // The description holds one text per language, and fromLang("es") selects the Spanish one.
        assertEquals("Ruta corta y soleada sobre el río, buena para un primer día.", castellet.description?.fromLang("es"))
    }

    @Test
    fun emptyStoreGivesEmptyDatabaseError() = runBlocking {
        // A store file whose item map and tip list are both empty. Pointing DATA_PROPERTY at it
        // affects only this test, because AppTest clears the property afterwards.
        val file = File.createTempFile("firestore", ".json").apply { writeText("""{"ferratas": {}, "tips": []}""") }
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
        val results = koin.get<FerrataRepository>().getDashboard().toList()
        // Only the last emission is checked: an empty store ends the flow with an Error whose
        // exception is the code EMPTY_DATABASE.
        assertEquals("EMPTY_DATABASE", (results.last() as Resource.Error).exception)
    }

    @Test
    fun sendsFeedbackAndPlacesAsNewDocuments() = runBlocking {
        val repository = koin.get<FerrataRepository>()
        val store = FirebaseFirestore.getInstance()
        // Counts and ids are taken first, because the store may already hold documents in these
        // collections.
        val feedbackBefore = store.collection("userFeedback").get().result.documents.size
        // New place documents are found by id, not by counting, because the store picks each new
        // id itself.
        val placesBefore = store.collection("addPlace").get().result.documents.map { it.id }.toSet()
        // A feedback submission emits Loading and then a Success that carries Unit.
        val feedback = repository.submitFeedback(hashMapOf("msg" to "Nice app", "author" to "ANONYMOUS")).toList()
        assertTrue(feedback[0] is Resource.Loading)
        assertEquals(Unit, (feedback[1] as Resource.Success).data)
        repository.sendAddPlaceData(TelnetecAddPlaceModel(title = "New place", lat = 1.0, lon = 2.0)).toList()
        // This place has no coordinates, and it is still written as a document of its own.
        repository.sendAddPlaceData(TelnetecAddPlaceModel(title = "Other place")).toList()
        assertEquals(feedbackBefore + 1, store.collection("userFeedback").get().result.documents.size)
        val places = store.collection("addPlace").get().result.documents.filter { it.id !in placesBefore }
        assertEquals(2, places.size)
        // Reading the documents back through toObject checks that the titles survive the round
        // trip through the model.
        assertEquals(setOf("New place", "Other place"), places.map { it.toObject(TelnetecAddPlaceModel::class.java).title }.toSet())
    }

    @Test
    fun keepsBookmarksInRoom() = runBlocking {
        // The database is in memory, so these rows go nowhere else and disappear when it is
        // closed.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val repository = TelnetecRepositoryImpl(db.ferratasDao())
        withContext(Dispatchers.IO) {
            // An item without images, location or level saves and loads.
            repository.saveTelnetec(Telnetec(id = "b", title = "Beta", countryCode = "fr", linkImg = null, location = null, klevel = null))
            // The cutoff lies 1 ms after the first save, and the sleeps make the later saves at
            // least 5 ms later. With millisecond save times, only "b" falls before the cutoff,
            // while "a" and "c" come after it.
            val before = System.currentTimeMillis() + 1
            Thread.sleep(5)
            repository.saveTelnetec(Telnetec(id = "a", title = "Alpha", countryCode = "it", linkImg = listOf("x", "y"), klevel = KLevel(3, 1, 2, 4, 5, 6)))
            Thread.sleep(5)
            repository.saveTelnetec(Telnetec(id = "c", title = "Gamma", countryCode = "es", linkImg = emptyList()))
            assertEquals(3, repository.getNumberOfFerratasSaved())
            assertEquals(setOf("a", "b", "c"), repository.getIdsOfSavedFerratas().toSet())
            assertEquals(listOf("b"), repository.getIdsOfSavedFerratasBefore(before))
            // Each sort code puts the same three rows in a different order. Code 3 follows the
            // save order b, a, c, and code 4 reverses it.
            assertEquals(listOf("Alpha", "Beta", "Gamma"), repository.getSavedFerratas(0).first().map { it.title })
            assertEquals(listOf("Gamma", "Beta", "Alpha"), repository.getSavedFerratas(1).first().map { it.title })
            assertEquals(listOf("c", "b", "a"), repository.getSavedFerratas(2).first().map { it.id })
            assertEquals(listOf("b", "a", "c"), repository.getSavedFerratas(3).first().map { it.id })
            val saved = repository.getSavedFerratas(4).first()
            assertEquals(listOf("c", "a", "b"), saved.map { it.id })
            assertEquals(listOf("x", "y"), saved[1].linkImg)
            // The K-level comes back with each sub-score in its place.
            assertEquals(KLevel(3, 1, 2, 4, 5, 6), saved[1].klevel)
            // "b" was saved with linkImg null, and it comes back null, not as an empty list.
            assertNull(saved[2].linkImg)
            // An empty list comes back empty.
            assertEquals(emptyList<String>(), saved[0].linkImg)
            // Each delete returns the number of rows it removed: one for "a", then the two that
            // remain.
            assertEquals(1, repository.deleteTelnetec("a"))
            assertEquals(2, repository.deleteAllFerratas())
            assertEquals(0, repository.getNumberOfFerratasSaved())
        }
        db.close()
    }

    @Test
    fun savingTheFifthBookmarkAsksForAReviewOnce() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val repository = TelnetecRepositoryImpl(db.ferratasDao())
        val prefs = ownPreferences()
        // The emitter comes from the Koin graph, where it is a single instance (see the last
        // test).
        val emitter = koin.get<InAppReviewEmitter>()
        val save = SaveTelnetecUseCase(
            repository,
            GetShowInAppReviewUseCase(GetLastShowInAppReviewUseCase(prefs), repository),
            SetLastShowInAppReviewUseCase(prefs),
            emitter
        )
        // Saving goes through the use case, which checks the count of saved bookmarks before each
        // save and then may send a review event.
        withContext(Dispatchers.IO) {
            (1..5).forEach { save(Telnetec(id = "id$it", title = "T$it")) }
            // The count before the save is checked: the sixth save sees five.
            assertTrue(emitter.reviewEvents().tryReceive().isFailure)
            // Before this save five bookmarks exist, and that count triggers the event.
            save(Telnetec(id = "id6", title = "T6"))
        }
        // An event is now waiting, and tryReceive takes it without suspending.
        assertTrue(emitter.reviewEvents().tryReceive().isSuccess)
        // The date is written on the main thread after the event.
        val deadline = System.currentTimeMillis() + 5_000
        // The date is written by work posted to the main looper, and Robolectric runs that work
        // only when the looper is idled. The loop idles it and gives up after 5 s of real time.
        while (prefs.getLastShowInAppReview() != formatToday("dd/MM/yyyy") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(formatToday("dd/MM/yyyy"), prefs.getLastShowInAppReview())
        db.close()
    }

    @Test
    fun storesPreferences() = runBlocking {
        // The temporary file is fresh, so every value read first is a default.
        val prefs = ownPreferences()
        // With no theme stored, the start's blocking read agrees with the observed theme.
        assertEquals(prefs.themeMode.first(), prefs.getThemeModeSync())
        // With nothing stored, the last review date reads as 01/01/2020.
        assertEquals("01/01/2020", prefs.getLastShowInAppReview())
        assertFalse(prefs.getWizardOpened())
        prefs.setThemeMode(ThemeMode.Dark)
        // The Sync setters write before they return, so the reads below see the values.
        prefs.setSelectedLocaleSync("ca")
        prefs.setWizardOpened()
        prefs.setMapType(LayerType.TERRAIN)
        prefs.setLastShowInAppReview("02/03/2024")
        assertEquals(ThemeMode.Dark, prefs.getThemeModeSync())
        // Once a locale is stored, it is returned instead of the "en" passed in.
        assertEquals("ca", prefs.getSelectedLocaleSync("en"))
        assertEquals("ca", prefs.getSelectedLocale("en").first())
        assertTrue(prefs.getWizardOpened())
        assertEquals(LayerType.TERRAIN, prefs.mapType.first())
        assertEquals("02/03/2024", prefs.getLastShowInAppReview())
    }

    @Test
    fun aVersionOneDatabaseIsMigratedWithItsBookmarks() = runBlocking {
        // The database file is written at the path the app uses for bookmarks, before AppDatabase
        // opens it.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The bookmarks database of the app's first version, as an older install left it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("telnetec_app.db").apply { parentFile!!.mkdirs() }, null).use {
            // The version-1 table has title, dateSaved, id, lon, lat and klevel, with id as the
            // primary key.
            it.execSQL("CREATE TABLE ferratas (`title` TEXT NOT NULL, `dateSaved` INTEGER, `id` TEXT NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `klevel` TEXT, PRIMARY KEY(`id`))")
            // One row: title "Old bookmark", dateSaved 5, id "old", lon 1.5, lat 42.5, and no
            // klevel.
            it.execSQL("INSERT INTO ferratas VALUES ('Old bookmark', 5, 'old', 1.5, 42.5, NULL)")
            // The stored version is 1, so Room sees that the file is older than its current schema
            // when it opens it.
            it.version = 1
        }
        // This clears the static INSTANCE, so getInstance builds a new database on the file above
        // instead of returning one the started app already opened.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

        val dao = AppDatabase.getInstance(context).ferratasDao()
        // Reading through the DAO opens the database, and that is when Room upgrades the file.
        val saved = withContext(Dispatchers.IO) { dao.getSavedFerratas(0).first() }
        // The old row survives the upgrade with its id and title.
        assertEquals(listOf("old" to "Old bookmark"), saved.map { it.id to it.title })
    }

    @Test
    fun removingTheTagFilterClearsIt() {
        val filters = FilterStorage(ApplicationProvider.getApplicationContext())
        filters.setFilterByTag(setOf("KIDS"))
        // Removing with null leaves no tag filter at all, so the read gives null rather than an
        // empty set.
        filters.removeFilterByTag(null)
        assertNull(filters.getFilterByTag())
    }

    @Test
    fun koinResolvesTheScreensAndRemoteConfigServesDefaults() {
        // Resolving each screen's view model shows that the graph can build it with all its
        // dependencies.
        koin.get<SharedViewModel>()
        koin.get<SettingsViewModel>()
        koin.get<ChangeLanguageViewModel>()
        koin.get<ChangeThemeViewModel>()
        koin.get<BookmarkViewModel>()
        koin.get<ReviewManagerWrapper>()
        // Two lookups return the same emitter, so the screens and the save use case share one
        // event source.
        assertSame(koin.get<InAppReviewEmitter>(), koin.get<InAppReviewEmitter>())
        assertFalse(RemoteConfigManager.instance.isAddEditPlaceEnabled())
        // TestApp starts Remote Config from empty caches, so these values are the app's own
        // defaults.
        assertEquals("0.0.0", RemoteConfigManager.remoteConfig.getString("minimum_version_available"))
    }
}

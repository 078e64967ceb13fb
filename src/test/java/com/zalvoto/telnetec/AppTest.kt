package com.zalvoto.telnetec

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import timber.log.Timber
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Base of the app's tests: the app as the manifest starts it, with Koin stopped after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
        // Each test's Application plants its own ReleaseTree in Timber's process-wide list.
        Timber.uprootAll()
        // A store a test loaded for itself (useOwnStore) gives way to the sample store again.
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
    }
}

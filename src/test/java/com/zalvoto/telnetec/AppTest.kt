package com.zalvoto.telnetec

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
    }
}

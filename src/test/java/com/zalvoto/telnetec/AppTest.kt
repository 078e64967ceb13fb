package com.zalvoto.telnetec

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Base of the app's tests: the app as the manifest starts it, with Koin stopped after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }
}

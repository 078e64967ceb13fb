package com.zalvoto.telnetec

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.google.firebase.sessions.SessionLifecycleService
import com.zalvoto.telnetec.common.BaseApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The host's part of the start that Robolectric leaves out: Firebase initialised before the app's onCreate. */
class TestApp : BaseApplication() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
        val sessions = Robolectric.setupService(SessionLifecycleService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java), sessions.onBind(Intent())
        )
        // Remote Config keeps its caches in static maps, bound to the first test's files: each app starts from caches
        // of its own, as a new process does, loaded from its empty files before the app's own defaults land on them.
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().getString("minimum_version_available")
        super.onCreate()
    }
}

/*
 * Sets up Firebase Remote Config and exposes a feature-flag lookup. initialize must run before
 * isAddEditPlaceEnabled, because remoteConfig is only assigned inside getFirebaseRemoteConfig, and
 * reading it earlier throws UninitializedPropertyAccessException. Defaults are registered before
 * the asynchronous fetch, so lookups have values while it is pending.
 */
package com.zalvoto.telnetec.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import timber.log.Timber
import java.util.concurrent.TimeUnit

object RemoteConfigManager {

    /**
     * The object itself, for callers that reach it through instance.
     */
    val instance: RemoteConfigManager get() = this

    fun initialize() = getFirebaseRemoteConfig()

    /**
     * 7200 seconds: while the last successful fetch is newer than this, Firebase serves cached
     * values instead of fetching again.
     */
    private val FETCH_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(2L) // 2 hours

    // Default values
    val defaults = hashMapOf<String, Any>(
        "last_version_available" to "0.0.0",
        "minimum_version_available" to "0.0.0",
        "last_version_available_PRE" to "0.0.0",
        "minimum_version_available_PRE" to "0.0.0",
        "enable_ads_PRE" to false,
        "enable_ads" to false,

        // Add/Edit place
        "add_edit_place_enabled_PRE" to false,
        "add_edit_place_enabled" to false,

        // Saved on load
        "update_saved_on_load_enabled_PRE" to true,
        "update_saved_on_load_enabled" to true,
    )

    fun getFirebaseRemoteConfig() {
        val firebaseRemoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = FETCH_INTERVAL_SECONDS
        }

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        firebaseRemoteConfig.setDefaultsAsync(defaults) // Set default values
        // Fetch and activate config values
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("FIREBASE REMOTE CONFIG - SUCCESS")
                } else {
                    // Handle failure
                    Timber.d("FIREBASE REMOTE CONFIG - FAILED")
                }
            }
            .addOnFailureListener { exception ->
                Timber.e(exception)
            }

        // Assigned without waiting for the fetch, so reads return defaults or earlier activated
        // values until activation completes.
        remoteConfig = firebaseRemoteConfig
    }

    lateinit var remoteConfig: FirebaseRemoteConfig

    fun isAddEditPlaceEnabled(): Boolean {
            // Stays false, the default, until a fetched true value has been activated.
            val addEditPlaceEnabled = remoteConfig.getBoolean("add_edit_place_enabled")
            Timber.d("ADD PLACE - Are feature enabled: $addEditPlaceEnabled")
            return addEditPlaceEnabled
        }
}

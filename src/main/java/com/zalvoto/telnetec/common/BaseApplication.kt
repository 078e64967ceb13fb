/*
 * Sets the app up at process start. It plants the Crashlytics tree, starts Koin with four modules,
 * and then collects the stored theme flow to set AppCompat's default night mode. Last, it
 * initializes remote config and Mobile Ads. Order matters: Koin must be running before
 * themeUseCase is first read, because the lazy resolves it through getKoin. The theme collector
 * runs in appScope for the lifetime of the application.
 */
package com.zalvoto.telnetec.common

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import com.google.android.gms.ads.MobileAds
import com.zalvoto.telnetec.di.RemoteConfigManager
import com.zalvoto.telnetec.di.commonsModule
import com.zalvoto.telnetec.di.databaseModule
import com.zalvoto.telnetec.di.repositoryModule
import com.zalvoto.telnetec.di.viewModelModule
import com.zalvoto.telnetec.utils.preferences.theming.GetThemeUseCaseImpl
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

open class BaseApplication : Application() {

    /**
     * Lazy because Koin only starts inside onCreate; this must not be read before startKoin has
     * run.
     */
    private val themeUseCase by lazy(SYNCHRONIZED) {
        getKoin().get<GetThemeUseCaseImpl>()
    }

    private val appScope = MainScope() // backed by a SupervisorJob, so one failing child doesn't cancel the others

    override fun onCreate() {
        super.onCreate()


        // Planted first so that logging during the rest of setup already goes through ReleaseTree.
        Timber.plant(ReleaseTree())

        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@BaseApplication)
            modules(listOf(commonsModule, viewModelModule, repositoryModule, databaseModule))
        }



        // Apply the stored theme whenever it changes
        themeUseCase.themes.onEach {
            // The flow is collected in appScope without blocking onCreate, so each new theme value
            // passes through here and re-applies the night mode.
            Timber.d("THEME ${it.name}")
            // Auto follows the system setting from API 29 on, and battery saver below
            val default =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    MODE_NIGHT_AUTO_BATTERY
                }
            // For example, Dark gives MODE_NIGHT_YES, and FollowSystem on API 28 gives
            // MODE_NIGHT_AUTO_BATTERY.
            val nightMode = when (it) {
                ThemeMode.FollowSystem -> default
                ThemeMode.Light -> MODE_NIGHT_NO
                ThemeMode.Dark -> MODE_NIGHT_YES
            }
            setDefaultNightMode(
                nightMode
            )
        }.flowOn(Dispatchers.Main.immediate).launchIn(appScope)

        // Starts after Koin and the theme collector; the empty lambda ignores the Mobile Ads
        // initialization status.
        RemoteConfigManager.instance.initialize()
        MobileAds.initialize(this) { }

    }

}

/*
 * Declares a Koin module that wires app-wide services: a preferences DataStore, filter storage,
 * the Play review wrapper, the in-app review emitter, the use cases and the repository. Singles
 * are built once per Koin container and then shared, while factories build a new instance on every
 * request. AppPreferences finds the preferences accessor by the same qualifier string it is
 * registered under. SaveTelnetecUseCase combines the review use cases with the shared emitter.
 */
package com.zalvoto.telnetec.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalvoto.telnetec.data.local.FilterStorage
import com.zalvoto.telnetec.repository.usecases.GetShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.GetWizardOpenedUseCase
import com.zalvoto.telnetec.repository.usecases.RemoveFerrataUseCase
import com.zalvoto.telnetec.repository.usecases.SaveTelnetecUseCase
import com.zalvoto.telnetec.repository.usecases.SetLastShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.SetMapTypeUseCase
import com.zalvoto.telnetec.repository.usecases.SetWizardOpenedUseCase
import com.zalvoto.telnetec.utils.extensions.locale.GetLocaleUseCase
import com.zalvoto.telnetec.utils.extensions.locale.SetLocaleUseCase
import com.zalvoto.telnetec.utils.preferences.AppPreferencesDataSourceImpl
import com.zalvoto.telnetec.utils.preferences.PreferencesAccessor
import com.zalvoto.telnetec.utils.preferences.theming.GetThemeUseCaseImpl
import com.zalvoto.telnetec.utils.preferences.theming.SetThemeUseCaseImpl
import com.zalvoto.telnetec.repository.TelnetecRepositoryImpl
import com.zalvoto.telnetec.repository.usecases.GetLastShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.GetMapTypeUseCase
import com.zalvoto.telnetec.utils.extensions.locale.GetLocaleCodeUseCase
import com.zalvoto.telnetec.utils.review.InAppReviewEmitter
import com.zalvoto.telnetec.utils.review.InAppReviewManager
import com.zalvoto.telnetec.utils.review.ReviewManagerWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Declared at top level so that every call goes through one DataStore for the "app_prefs" file,
 * since DataStore throws if two instances are active on the same file in one process.
 */
private val Context.appPrefsDatastore by preferencesDataStore(name = "app_prefs")

val commonsModule =
    module {
        single { FilterStorage(androidContext()) }
        single<PreferencesAccessor>(named("APP_PREFERENCES_ACCESSOR")) {
            val application = androidApplication()
            // Uses the application context, so the DataStore is not tied to an activity's
            // lifetime.
            PreferencesAccessor(application.appPrefsDatastore)
        }

        // Each request gets a new AppPreferencesDataSourceImpl, but all of them share the single
        // accessor above.
        factory<AppPreferences> {
            AppPreferencesDataSourceImpl(get(named("APP_PREFERENCES_ACCESSOR")))
        }
        // The Play review manager, made the first time MainActivity needs it.
        single {
            val reviewManager = ReviewManagerFactory.create(androidContext())
            ReviewManagerWrapper(reviewManager)
        }
        // One emitter: SaveTelnetecUseCase sends on it and SharedViewModel hands its events to
        // MainActivity.
        single<InAppReviewEmitter> { InAppReviewManager() }
        // use cases
        factoryOf(::GetThemeUseCaseImpl)
        factoryOf(::SetThemeUseCaseImpl)
        factoryOf(::GetMapTypeUseCase)
        factoryOf(::SetMapTypeUseCase)
        singleOf(::GetLocaleUseCase)
        // Koin resolves these lazily on first use, so SetLocaleUseCase being declared on the next
        // line does not matter.
        single { GetLocaleCodeUseCase(get<GetLocaleUseCase>(), get<SetLocaleUseCase>()) }
        singleOf(::SetLocaleUseCase)
        factoryOf(::GetWizardOpenedUseCase)
        factoryOf(::SetWizardOpenedUseCase)
        factoryOf(::GetLastShowInAppReviewUseCase)
        factoryOf(::SetLastShowInAppReviewUseCase)
        // The unqualified get() is resolved by the type of its constructor parameter.
        factory { GetShowInAppReviewUseCase(get<GetLastShowInAppReviewUseCase>(), get()) }
        factory {
            // Each SaveTelnetecUseCase gets new review use cases but the same emitter, so its
            // events reach the one shared instance.
            SaveTelnetecUseCase(
                get(),
                get<GetShowInAppReviewUseCase>(),
                get<SetLastShowInAppReviewUseCase>(),
                get<InAppReviewEmitter>()
            )
        }
        // factoryOf resolves every constructor parameter by type from this container.
        factoryOf(::RemoveFerrataUseCase)

        // repositories
        factoryOf(::TelnetecRepositoryImpl)
    }

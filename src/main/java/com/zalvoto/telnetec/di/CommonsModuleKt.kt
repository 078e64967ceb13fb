package com.zalvoto.telnetec.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import cc.AppPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalvoto.telnetec.data.local.FilterStorage
import com.zalvoto.telnetec.repository.usecases.GetShowInAppReviewUseCase
import com.zalvoto.telnetec.repository.usecases.GetWizardOpenedUseCase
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
import db.InAppReviewManager
import db.NoOpInAppReviewManager
import db.PlayInAppReviewManager
import hb.AppSettingsRepository
import hb.TelnetecRepositoryImpl
import hb.InAppReviewRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import vb.LocaleManager
import xa.ReviewInitializer
import xa.ReviewInitializerImpl

/**
 * Top-level delegate keeps one DataStore per process for "app_prefs"; two live DataStores on the
 * same file fail at runtime.
 */
private val Context.appPrefsDatastore by preferencesDataStore(name = "app_prefs")

val commonsModule =
    module {
        single { FilterStorage(androidContext()) }
        // The qualifier string must match the one passed to get() for AppPreferences below.
        single<PreferencesAccessor>(named("APP_PREFERENCES_ACCESSOR")) {
            val application = androidApplication()
            PreferencesAccessor(application.appPrefsDatastore)
        }

        // Each injection gets a new data source, but all of them share the single accessor.
        factory<AppPreferences> {
            AppPreferencesDataSourceImpl(get(named("APP_PREFERENCES_ACCESSOR")))
        }
        single<ReviewInitializer> { ReviewInitializerImpl() }
        // Bound only to its concrete type, so initialize() runs once, the first time
        // PlayInAppReviewManager itself is requested.
        single {
            get<ReviewInitializer>().initialize()
            val reviewManager = ReviewManagerFactory.create(androidContext())
            PlayInAppReviewManager(reviewManager)
        }
        // Requests for InAppReviewManager, including SaveTelnetecUseCase's, get this no-op rather
        // than the Play manager.
        single<InAppReviewManager> { NoOpInAppReviewManager() }
        // use cases
        factoryOf(::GetThemeUseCaseImpl)
        factoryOf(::SetThemeUseCaseImpl)
        factoryOf(::AppSettingsRepository)
        factoryOf(::SetMapTypeUseCase)
        singleOf(::GetLocaleUseCase)
        // Koin resolves lazily, so declaring SetLocaleUseCase after this is fine.
        single { LocaleManager(get<GetLocaleUseCase>(), get<SetLocaleUseCase>()) }
        singleOf(::SetLocaleUseCase)
        factoryOf(::GetWizardOpenedUseCase)
        factoryOf(::SetWizardOpenedUseCase)
        factoryOf(::InAppReviewRepository)
        factoryOf(::SetLastShowInAppReviewUseCase)
        factory { GetShowInAppReviewUseCase(get<InAppReviewRepository>(), get()) }
        factory {
            SaveTelnetecUseCase(
                get(),
                get<GetShowInAppReviewUseCase>(),
                get<SetLastShowInAppReviewUseCase>(),
                get<InAppReviewManager>()
            )
        }

        // repositories
        factoryOf(::TelnetecRepositoryImpl)
    }

/*
 * Registers Koin factories for the settings view models, the add-place and bookmark view models
 * and the shared view model. Each viewModel block builds an instance when a screen requests one,
 * and get() resolves every constructor argument from other Koin modules. A missing definition
 * fails only when that view model is created.
 */
package com.zalvoto.telnetec.di

import com.zalvoto.telnetec.repository.usecases.GetMapTypeUseCase
import com.zalvoto.telnetec.repository.usecases.GetWizardOpenedUseCase
import com.zalvoto.telnetec.repository.usecases.RemoveFerrataUseCase
import com.zalvoto.telnetec.repository.usecases.SaveTelnetecUseCase
import com.zalvoto.telnetec.repository.usecases.SetMapTypeUseCase
import com.zalvoto.telnetec.repository.usecases.SetWizardOpenedUseCase
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.bookmark.BookmarkViewModel
import com.zalvoto.telnetec.ui.settings.SettingsViewModel
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceViewModel
import com.zalvoto.telnetec.ui.settings.sections.language.ChangeLanguageViewModel
import com.zalvoto.telnetec.ui.settings.sections.theme.ChangeThemeViewModel
import com.zalvoto.telnetec.utils.extensions.locale.GetLocaleUseCase
import com.zalvoto.telnetec.utils.extensions.locale.SetLocaleUseCase
import com.zalvoto.telnetec.utils.preferences.theming.GetThemeUseCaseImpl
import com.zalvoto.telnetec.utils.preferences.theming.SetThemeUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Settings
    viewModel { SettingsViewModel(get()) }
    // Explicit type arguments fix which type Koin looks up, while a bare get() resolves through
    // the constructor parameter's declared type.
    viewModel { ChangeLanguageViewModel(get<GetLocaleUseCase>(), get<SetLocaleUseCase>()) }
    // Looks up the Impl classes themselves, so they must be registered under those concrete types.
    viewModel { ChangeThemeViewModel(get<GetThemeUseCaseImpl>(), get<SetThemeUseCaseImpl>()) }

    // Features
    viewModel {
        // Arguments bind by position and must follow the constructor's parameter order.
        AddPlaceViewModel(
            get<GetMapTypeUseCase>(),
            get<SetMapTypeUseCase>(),
            get<GetLocaleUseCase>(),
            get()
        )
    }
    viewModel { BookmarkViewModel(get(), get<RemoveFerrataUseCase>()) }

    // Shared
    viewModel {
        // Ten positional arguments, three inferred from parameter types, so a change to the
        // constructor signature must be mirrored here.
        SharedViewModel(
            get(),
            get<GetLocaleUseCase>(),
            get<GetMapTypeUseCase>(),
            get<SetMapTypeUseCase>(),
            get<GetWizardOpenedUseCase>(),
            get<SetWizardOpenedUseCase>(),
            get<SaveTelnetecUseCase>(),
            get<RemoveFerrataUseCase>(),
            get(),
            get()
        )
    }
}

/*
 * Saves a chosen theme mode by passing it to the preferences data source, suspending until that
 * write returns.
 */
package com.zalvoto.telnetec.utils.preferences.theming

import com.zalvoto.telnetec.utils.preferences.AppPreferences

class SetThemeUseCaseImpl(private val appPreferencesDataSource: AppPreferences) : SetThemeUseCase {
    override suspend fun invoke(mode: ThemeMode) {
        appPreferencesDataSource.setThemeMode(mode)
    }
}

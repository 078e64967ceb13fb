package com.zalvoto.telnetec.utils.preferences.theming

import datasource.AppPreferences
import usecase.SetThemeUseCase

class SetThemeUseCaseImpl(private val appPreferencesDataSource: AppPreferences) : SetThemeUseCase {
    /**
     * Returns once the data source's suspending setTheme call returns.
     */
    override suspend fun invoke(mode: ThemeMode) {
        appPreferencesDataSource.setTheme(mode)
    }
}

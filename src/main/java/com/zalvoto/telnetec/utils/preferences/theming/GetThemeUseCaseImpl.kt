/*
 * Turns the stored theme-mode flow into a single shared StateFlow that every invoke call returns,
 * with collection starting at construction on a main-dispatcher scope.
 */
package com.zalvoto.telnetec.utils.preferences.theming

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

class GetThemeUseCaseImpl(private val appPreferencesDataSource: AppPreferences) : GetThemeUseCase {
    private val scope = MainScope()

    /**
     * Eagerly starts collecting at once, and runBlocking holds the constructing thread until the
     * synchronous read supplies the initial value.
     */
    val themes = appPreferencesDataSource.themeMode.stateIn(
        scope,
        SharingStarted.Eagerly,
        runBlocking { appPreferencesDataSource.getThemeModeSync() },
    )

    override fun invoke(params: Unit): StateFlow<ThemeMode> {
        return themes
    }
}

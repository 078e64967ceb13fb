/*
 * Declares the stored settings the app reads and writes: map layer, theme, chosen locale, wizard
 * flag and last in-app review date. Flows serve continuous reads, and suspend calls serve one-shot
 * reads and all writes.
 */
package com.zalvoto.telnetec.utils.preferences

import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.flow.Flow

/**
 * The app's stored settings (DataStore "app_prefs"); AppPreferencesDataSourceImpl implements it.
 */
interface AppPreferences {
    val mapType: Flow<LayerType>
    suspend fun setMapType(type: LayerType)

    val themeMode: Flow<ThemeMode>
    suspend fun getThemeModeSync(): ThemeMode
    suspend fun setThemeMode(mode: ThemeMode)

    fun getSelectedLocale(default: String): Flow<String>
    suspend fun getSelectedLocaleSync(default: String): String
    suspend fun setSelectedLocaleSync(locale: String)

    /**
     * setWizardOpened takes no value, so this interface can only mark the wizard as opened, never
     * clear the flag.
     */
    suspend fun getWizardOpened(): Boolean
    suspend fun setWizardOpened()

    suspend fun getLastShowInAppReview(): String
    suspend fun setLastShowInAppReview(date: String)
}

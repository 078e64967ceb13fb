/*
 * Maps app settings onto a PreferencesAccessor key-value store, one string key per setting. Enum
 * settings (map layer, theme) are stored as their ordinal and read back by indexing the enum's
 * values(), either as a Flow for observers or once through a suspend read. Most suspend reads and
 * writes switch to the IO dispatcher before touching the accessor.
 */
package com.zalvoto.telnetec.utils.preferences

import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppPreferencesDataSourceImpl(
    private val preferencesAccessor: PreferencesAccessor
) : AppPreferences {

    /**
     * Keys are fixed strings; renaming one leaves previously saved values unread, so reads fall
     * back to their defaults.
     */
    companion object {
        private const val THEME_PREFERENCE_KEY = "theme_preference_key"
        private const val SELECTED_LOCALE_PREF_KEY = "selected_locale_pref_key"
        private const val WIZARD_OPENED_KEY = "wizard_opened_key"
        private const val LAST_IN_APP_REVIEW_SHOWED_DATE_KEY = "last_in_app_review_showed_date_key"
        private const val LAYER_TYPE_KEY = "layer_type_key"
    }

    private val coroutineContext = Dispatchers.IO

    /**
     * Stored by ordinal: layer 0 is the default, and reordering LayerType constants changes which
     * layer a saved number means; a stored number past the last constant throws when indexing.
     */
    override val mapType: Flow<LayerType>
        get() = preferencesAccessor.observeInt(LAYER_TYPE_KEY, 0)
            .map { LayerType.values()[it] }

    override suspend fun setMapType(type: LayerType) = withContext(coroutineContext) {
        preferencesAccessor.set(LAYER_TYPE_KEY, type.ordinal)
    }

    override val themeMode: Flow<ThemeMode>
        get() = preferencesAccessor.observeInt(THEME_PREFERENCE_KEY, 1)
            .map { ThemeMode.values()[it] }

    /**
     * An unset key yields ThemeMode.values()[1], as themeMode does.
     */
    override suspend fun getThemeModeSync(): ThemeMode {
        return preferencesAccessor
            .getSync(THEME_PREFERENCE_KEY, 1)
            .let {
                ThemeMode.values()[it]
            }
    }

    override suspend fun setThemeMode(mode: ThemeMode) = withContext(coroutineContext) {
        preferencesAccessor.set(THEME_PREFERENCE_KEY, mode.ordinal)
    }

    override fun getSelectedLocale(default: String): Flow<String> {
        return preferencesAccessor.get(SELECTED_LOCALE_PREF_KEY, default)
    }

    override suspend fun getSelectedLocaleSync(default: String): String = withContext(coroutineContext) {
        preferencesAccessor.readString(SELECTED_LOCALE_PREF_KEY, default)
    }

    override suspend fun setSelectedLocaleSync(locale: String) = withContext(coroutineContext) {
        preferencesAccessor.set(SELECTED_LOCALE_PREF_KEY, locale)
    }

    override suspend fun getWizardOpened(): Boolean = withContext(coroutineContext) {
        preferencesAccessor.getSync(WIZARD_OPENED_KEY, false)
    }

    /**
     * No method here sets the flag back to false; it only ever records true.
     */
    override suspend fun setWizardOpened() = withContext(coroutineContext) {
        preferencesAccessor.set(WIZARD_OPENED_KEY, true)
    }

    /**
     * Callers receive the fixed fallback string when no date has been saved.
     */
    override suspend fun getLastShowInAppReview(): String = withContext(coroutineContext) {
        preferencesAccessor.readString(
            LAST_IN_APP_REVIEW_SHOWED_DATE_KEY,
            "01/01/2020"
        )
    }

    /**
     * Writes on the caller's dispatcher rather than coroutineContext, unlike the other setters.
     */
    override suspend fun setLastShowInAppReview(date: String) {
        preferencesAccessor.set(
            LAST_IN_APP_REVIEW_SHOWED_DATE_KEY,
            date
        )
    }
}

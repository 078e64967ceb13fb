package com.zalvoto.telnetec.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * An IOException becomes a single empty Preferences emission, so collectors see defaults; any
 * other throwable is rethrown unchanged.
 */
internal suspend fun FlowCollector<Preferences>.emitEmptyOnIoError(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

/**
 * The key's type follows the value's runtime class; only Int, Long, Float, String and Boolean are
 * accepted, anything else throws.
 */
internal fun MutablePreferences.setPreference(key: String, value: Any?) {
    // An entry stored under this name as another type is kept.
    if (value == null) {
        // A null value matches the first key type, so the Int key is removed
        this.remove(intPreferencesKey(key))
        return
    }
    when (value) {
        is Int -> this[intPreferencesKey(key)] = value
        is Long -> this[longPreferencesKey(key)] = value
        is Float -> this[floatPreferencesKey(key)] = value
        is String -> this[stringPreferencesKey(key)] = value
        is Boolean -> this[booleanPreferencesKey(key)] = value
        else -> throw IllegalArgumentException("Type unsupported, implement support in ${PreferencesAccessor::class.java.name}")
    }
}

/*
 * Reads and writes single typed values in a preferences DataStore by string key. The DataStore key
 * type (String, Boolean, Int, Long or Float) is picked from the runtime type of the default on
 * reads, or of the value on writes. Each read wraps dataStore.data so that an IOException becomes
 * one empty Preferences, letting the default be emitted, while other errors are rethrown. valueOf
 * then maps every snapshot to a value. The Flow methods keep following changes, readString and
 * getSync stop at the first snapshot, and writes go through dataStore.edit and setPreference.
 */
package com.zalvoto.telnetec.utils.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides dataStore, so every read and write goes to that store.
 */
class PreferencesAccessor(private val dataStore: DataStore<Preferences>) {
    /**
     * Emits the Int under a fixed key for each snapshot of the given source; the source is used as
     * passed, so any IOException handling must already be applied to it.
     */
    private class ThemeFlow(
        private val source: Flow<Preferences>,
        private val defaultValue: Int
    ) : Flow<Int> {
        private val key: String = "theme_preference_key"
        override suspend fun collect(collector: FlowCollector<Int>) = source.collect { prefs ->
            collector.emit(valueOf(prefs, key, defaultValue))
        }
    }

    /**
     * Same pattern as ThemeFlow, but the Boolean default makes valueOf read a Boolean key.
     */
    private class WizardFlow(
        private val source: Flow<Preferences>,
        private val defaultValue: Boolean
    ) : Flow<Boolean> {
        private val key: String = "wizard_opened_key"
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect { prefs ->
            collector.emit(valueOf(prefs, key, defaultValue))
        }
    }

    /**
     * Same pattern as ThemeFlow, but the String default makes valueOf read a String key.
     */
    private class LocaleFlow(
        private val source: Flow<Preferences>,
        private val defaultValue: String
    ) : Flow<String> {
        private val key: String = "selected_locale_pref_key"
        override suspend fun collect(collector: FlowCollector<String>) = source.collect { prefs ->
            collector.emit(valueOf(prefs, key, defaultValue))
        }
    }

    /**
     * Same read as get with an Int default, built as an explicit Flow object; for example
     * observeInt("n", 5) emits 5 while nothing is stored, then 3 after a write of 3.
     */
    fun observeInt(key: String, defaultValue: Int): Flow<Int> =
        dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }.let { source ->
            object : Flow<Int> {
                override suspend fun collect(collector: FlowCollector<Int>) = source.collect { prefs ->
                    collector.emit(valueOf(prefs, key, defaultValue))
                }
            }
        }

    /**
     * Suspends until the first snapshot arrives and returns its value; a read failing with
     * IOException yields the default.
     */
    suspend fun readString(key: String, defaultValue: String): String =
        dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }.let { source ->
            object : Flow<String> {
                override suspend fun collect(collector: FlowCollector<String>) = source.collect { prefs ->
                    collector.emit(valueOf(prefs, key, defaultValue))
                }
            }
        }.first()

    /**
     * Stores the value under the key, its type taken from the value.
     */
    suspend fun set(key: String, value: Any?) {
        // edit runs the change as one read-modify-write and suspends until it is written; an
        // unsupported value type throws inside edit, so nothing is stored.
        dataStore.edit { it.setPreference(key, value) }
    }

    /**
     * The stored value, or the default when there is none, followed as it changes.
     */
    fun <T> get(key: String, defaultValue: T): Flow<T> =
        dataStore.data.catch { emitEmptyOnIoError(it) }.map { valueOf(it, key, defaultValue) }

    /**
     * The stored value now, or the default when there is none.
     */
    suspend fun <T> getSync(key: String, defaultValue: T): T = get(key, defaultValue).first()
}

// Picks the preference key type from the default value's type; a missing entry yields the default.
private fun <T> valueOf(prefs: Preferences, key: String, defaultValue: T): T {
    // Only the default decides the key type: get("n", 5L) reads a Long key, and a null default
    // reads an Int key.
    val prefsKey: Preferences.Key<*> = when (defaultValue) {
        is String -> stringPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        is Int, null -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        is Float -> floatPreferencesKey(key)
        else -> throw IllegalArgumentException("Type unsupported, implement support in ${PreferencesAccessor::class.java.name}")
    }
    // The cast is not checked at runtime; the elvis replaces a missing entry with the default, so
    // a null default gives null.
    @Suppress("UNCHECKED_CAST")
    return (prefs[prefsKey] as T?) ?: defaultValue
}

/**
 * Used as the catch body in get: an IOException ends the flow with one empty snapshot so mappers
 * emit defaults, and any other throwable propagates.
 */
internal suspend fun FlowCollector<Preferences>.emitEmptyOnIoError(throwable: Throwable) {
    if (throwable is IOException) {
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

internal fun MutablePreferences.setPreference(key: String, value: Any?) {
    if (value == null) {
        // A null value matches the first key type, so the Int key is removed
        this.remove(intPreferencesKey(key))
        return
    }
    // The branch follows the value's runtime type, so set("n", 5) writes an Int key and set("n",
    // 5L) a Long key under the same name.
    when (value) {
        is Int -> this[intPreferencesKey(key)] = value
        is Long -> this[longPreferencesKey(key)] = value
        is Float -> this[floatPreferencesKey(key)] = value
        is String -> this[stringPreferencesKey(key)] = value
        is Boolean -> this[booleanPreferencesKey(key)] = value
        else -> throw IllegalArgumentException("Type unsupported, implement support in ${PreferencesAccessor::class.java.name}")
    }
}

/*
 * Persists three filter values (a level set, a country string and a tag set) in one private
 * SharedPreferences file opened at construction; each getter returns null until its key is set,
 * setters and removers write asynchronously with apply, and the test-only helpers expose the whole
 * file.
 */
package com.zalvoto.telnetec.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting

/**
 * Handles all shared preference storage of filter info.
 */
class FilterStorage(applicationContext: Context) {

    private val sp: SharedPreferences

    companion object {
        /**
         * SHARED_PREFERENCE_FILTERS names the preferences file; the three keys below are entries
         * inside that one file.
         */
        private const val PACKAGE_NAME = "com.zalvoto.telnetec.db"
        const val SHARED_PREFERENCE_FILTERS = "$PACKAGE_NAME.filters"
        internal val SHARED_PREFERENCE_FILTER_BY_KLEVEL = "FILTER_BY_KLEVEL"
        internal val SHARED_PREFERENCE_FILTER_BY_COUNTRY = "FILTER_BY_COUNTRY"
        internal val SHARED_PREFERENCE_FILTER_BY_TAG = "FILTER_BY_TAG"
    }

    init {
        sp = applicationContext.getSharedPreferences(
            SHARED_PREFERENCE_FILTERS, Context.MODE_PRIVATE)
    }

    /**
     * The returned set belongs to SharedPreferences and must not be modified; copy it before
     * changing it.
     */
    internal fun getFilterByKLevel(): Set<String>? {
        return sp.getStringSet(SHARED_PREFERENCE_FILTER_BY_KLEVEL, null)
    }

    internal fun getFilterByCountry(): String? {
        return sp.getString(SHARED_PREFERENCE_FILTER_BY_COUNTRY, null)
    }

    internal fun getFilterByTag(): Set<String>? {
        return sp.getStringSet(SHARED_PREFERENCE_FILTER_BY_TAG, null)
    }

    /**
     * Passing null removes the key, so a later get returns null.
     */
    internal fun setFilterByKLevel(set: Set<String>?) {
        sp.edit().putStringSet(SHARED_PREFERENCE_FILTER_BY_KLEVEL, set).apply()
    }

    internal fun setFilterByCountry(country: String?) {
        sp.edit().putString(SHARED_PREFERENCE_FILTER_BY_COUNTRY, country).apply()
    }

    internal fun setFilterByTag(set: Set<String>?) {
        sp.edit().putStringSet(SHARED_PREFERENCE_FILTER_BY_TAG, set).apply()
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    internal fun removeFilterByKLevel() {
        sp.edit().remove(SHARED_PREFERENCE_FILTER_BY_KLEVEL).apply()
    }

    internal fun removeFilterByCountry() {
        sp.edit().remove(SHARED_PREFERENCE_FILTER_BY_COUNTRY).apply()
    }

    internal fun removeFilterByTag(tag: String?) {
        sp.edit().remove(SHARED_PREFERENCE_FILTER_BY_TAG).apply()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun registerSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        sp.registerOnSharedPreferenceChangeListener(listener)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getAllSharedPreferences(): Map<String, *> {
        return sp.all
    }

    /**
     * Removes every key in the file, including all three filters.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun clearSharedPreferences() {
        sp.edit().clear().apply()
    }
}

package app.finder

import android.content.SharedPreferences

import com.zalvoto.telnetec.ui.finder.TelnetecFinderFragment

/**
 * Re-filters the finder's list whenever a stored filter changes, e.g. when the filter sheet applies.
 */
class FilterPreferenceListener(
        val fragment: TelnetecFinderFragment
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) =
        fragment.applyStoredFilters()
}

package app.finder

import android.view.View
import android.widget.AdapterView

import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.finder.FilterDialogFragment

import kotlin.Pair

class FilterSpinnerListener(
        val fragment: FilterDialogFragment,
        val options: List<Pair<String, String>>
) : AdapterView.OnItemSelectedListener {
    // Position 0 clears the filter, any other position picks the first value of the matching option
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // Example: pos 2 picks options[1].first. A pos beyond options.size throws
        // IndexOutOfBoundsException.
        fragment.getSharedViewModel().pendingCountry = if (pos == 0) null else options.map { it.first }[pos - 1]
    }
    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}

/*
 * Routes all six RecyclerView.AdapterDataObserver callbacks to TelnetecFinderFragment.scrollToTop
 * for the held fragment.
 */
package app.finder

import androidx.recyclerview.widget.RecyclerView

import com.zalvoto.telnetec.ui.finder.TelnetecFinderFragment

class FinderDataObserver(val fragment: TelnetecFinderFragment) : RecyclerView.AdapterDataObserver() {
    // Every change of the data scrolls the list back to the top
    override fun onChanged() = TelnetecFinderFragment.scrollToTop(fragment)
    /**
     * Positions, counts and payloads are ignored. An update sent as several range notifications
     * therefore calls scrollToTop once per notification.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
}

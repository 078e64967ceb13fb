package app.finder

import androidx.recyclerview.widget.RecyclerView

import com.zalvoto.telnetec.ui.finder.TelnetecFinderFragment

class FinderDataObserver(val fragment: TelnetecFinderFragment) : RecyclerView.AdapterDataObserver() {
    // Every change of the data scrolls the list back to the top
    override fun onChanged() = fragment.scrollToTop()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = fragment.scrollToTop()
    /**
     * The payload variant is overridden too, so partial updates also scroll to the top.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = fragment.scrollToTop()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = fragment.scrollToTop()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = fragment.scrollToTop()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = fragment.scrollToTop()
}

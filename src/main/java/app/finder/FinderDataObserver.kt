package app.finder

import androidx.recyclerview.widget.RecyclerView

import com.zalvoto.telnetec.ui.finder.TelnetecFinderFragment

class FinderDataObserver(val fragment: TelnetecFinderFragment) : RecyclerView.AdapterDataObserver() {
    // Every change of the data scrolls the list back to the top
    override fun a() = TelnetecFinderFragment.scrollToTop(fragment)
    override fun b() = TelnetecFinderFragment.scrollToTop(fragment)
    /**
     * The payload variant is overridden too, so partial updates also scroll to the top.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun d(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun e(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
    override fun f(positionStart: Int, itemCount: Int) = TelnetecFinderFragment.scrollToTop(fragment)
}

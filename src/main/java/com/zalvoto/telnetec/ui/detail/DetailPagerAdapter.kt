package com.zalvoto.telnetec.ui.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvoto.telnetec.data.model.Telnetec

/**
 * A ViewPager2 adapter that is responsible for supplying Fragments for each position.
 *
 * @param manager The FragmentManager which will manage the lifecycle of each Fragment.
 * @param lifecycle The Lifecycle of the hosting Fragment (Usually Fragment's lifecycle)
 * @param telnetec The currently displayed [Telnetec]
 * @param tabs Pair of a String and the Fragments shown, one per position.
 */
class DetailPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    val telnetec: Telnetec,
    val tabs: Pair<String, List<Fragment>>
) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * The page count is the fragment list size; the String in tabs is not used here.
     */
    override fun getItemCount(): Int = tabs.second.size

    /**
     * Returns the Fragment attached at the given position.
     *
     * @param position The position of one of the attached Fragments
     */
    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt Fragment at that index instead of creating one; an index outside
        // tabs.second throws.
        // Each tab reads the item from its "telnetec" argument.
        return tabs.second[position].apply {
            arguments = Bundle().apply { putSerializable("telnetec", telnetec) }
        }
    }
}

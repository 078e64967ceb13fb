/*
 * Reacts to app bar offset changes by showing a localized white title with a fade-in once the bar
 * is fully collapsed, and by blanking the title, clearing the toolbar background and tinting the
 * overflow icon white with a fade-out when it leaves that state. The scroll range and shown flag
 * are caller-supplied Ref holders, so their values persist across callbacks, and the fragment
 * supplies both animations.
 */
package com.zalvoto.telnetec.ui.detail

import android.graphics.Color
import android.graphics.PorterDuff
import com.zalvoto.telnetec.databinding.FragmentDetailTelnetecBinding
import com.google.android.material.appbar.AppBarLayout
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.utils.extensions.localizeType
import kotlin.jvm.internal.Ref

class AppBarOffsetListener(
    val scrollRange: Ref.IntRef,
    val binding: FragmentDetailTelnetecBinding,
    val isShown: Ref.BooleanRef,
    val telnetec: Telnetec,
    val fragment: DetailTelnetecFragment
): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // A value of -1 means the range has not been measured yet; it is read once, and a null
        // layout at that point throws.
        if (scrollRange.element == -1) {
            scrollRange.element = appBarLayout?.totalScrollRange!!
        }
        // Offsets run from 0 down to minus the range, so a range of 300 with offset -300 sums to
        // 0, meaning fully collapsed.
        if (scrollRange.element + verticalOffset == 0) {
            // Styling the appbar as collapsed
            // Styling of the collapsing toolbar
            binding.collapsingToolbar.apply {
                title = telnetec.title.localizeType(
                    context = context,
                    type = telnetec.type
                )
                setCollapsedTitleTextColor(
                    resources.getColor(
                        R.color.white,
                        null
                    )
                )
                // Animate the visibility
                startAnimation(fragment.fadeIn)
                fragment.fadeIn.duration = 400
            }
            isShown.element = true
        } else if (isShown.element) {
            binding.collapsingToolbar.apply {
                // Styling the appbar as expanded
                // Styling the collapsing toolbar
                // Animate the visibility
                startAnimation(fragment.fadeOut)
                fragment.fadeOut.duration = 400
                title = " "
                binding.toolbar.setBackgroundColor(
                    binding.toolbar.resources.getColor(
                        R.color.transparent
                    )
                )
                binding.toolbar.overflowIcon
                    ?.setColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.MULTIPLY
                    )
            }
            isShown.element = false
        }
    }
}

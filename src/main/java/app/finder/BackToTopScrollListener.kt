/*
 * Shows the back-to-top button while the list scrolls down, fading it to full opacity over one
 * second. It hides the button on any other scroll.
 */
package app.finder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalvoto.telnetec.databinding.FragmentTelnetecFinderBinding

/**
 * Scroll listener that shows the back-to-top button while scrolling down.
 */
class BackToTopScrollListener(
        val binding: FragmentTelnetecFinderBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is the vertical scroll delta. A zero or negative value, such as an upward or
        // horizontal-only scroll, takes the hide branch.
        when {
            (dy > 0) -> {
                binding.backToTopButton.apply {
                    animate().alpha(1f).duration = 1000L
                    visibility = View.VISIBLE
                }
            }
            else -> {
                binding.backToTopButton.hide()
            }
        }
    }
}

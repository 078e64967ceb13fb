package app.telnetec.input

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves each page of a ViewPager2 towards the current one by [offset] px per position, so the
 * neighbouring pages peek in at the sides.
 */
class PagerTransformer(private val offset: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -offset * position
    }
}

/*
 * Forwards ViewPager2 page events to a ScrollingPagerIndicator. Scroll offsets go straight to the
 * indicator, while page selection resets the dot count and position only when the pager is idle.
 * It reads the adapter through the attacher that registered it.
 */
package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PagerIndicatorAttacher attacher;

    public IndicatorPageCallback(PagerIndicatorAttacher attacher, ScrollingPagerIndicator indicator, ViewPager2 pager) {
        this.attacher = attacher;
        this.indicator = indicator;
        this.pager = pager;
    }

    public final ScrollingPagerIndicator indicator;
    public final ViewPager2 pager;
    // True while the pager is idle; dots are only refreshed then.
    public boolean settled = true;

    @Override
    public final void onPageSelected(int position) {
        if (this.settled) {
            // The dot count is read from the attacher's adapter at each selection, so a count that
            // changed since attaching is picked up.
            this.indicator.setDotCount(this.attacher.adapter.getItemCount());
            this.indicator.setCurrentPosition(this.pager.getCurrentItem());
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Clamps the offset to the range 0 to 1 before passing it on; for example, -0.2 becomes 0
        // and 1.3 becomes 1.
        if (positionOffset < 0.0f) {
            positionOffset = 0.0f;
        } else if (positionOffset > 1.0f) {
            positionOffset = 1.0f;
        }
        // Called during swipes whatever the settled flag says, so the dots follow the finger while
        // onPageSelected waits for idle.
        this.indicator.onPageScrolled(position, positionOffset);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Only the idle state counts as settled; any other state blocks the refresh in onPageSelected.
        this.settled = state == ViewPager2.SCROLL_STATE_IDLE;
    }
}

package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PagerIndicatorAttacher attacher;

    public IndicatorPageCallback(PagerIndicatorAttacher attacher, ScrollingPagerIndicator indicator, ViewPager2 viewPager2) {
        this.attacher = attacher;
        this.indicator = indicator;
        this.pager = viewPager2;
    }

    public final ScrollingPagerIndicator indicator;
    public final ViewPager2 pager;
    // True while the pager is idle; dots are only refreshed then.
    public boolean settled = true;

    @Override
    public final void onPageSelected(int i) {
        if (this.settled) {
            // Reads the attacher's current adapter at call time, not the one present when this
            // callback was built.
            this.indicator.setDotCount(this.attacher.adapter.getItemCount());
            this.indicator.setCurrentPosition(this.pager.getCurrentItem());
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // Clamps the offset to [0, 1]. For example, -0.2 becomes 0 and 1.3 becomes 1.
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        this.indicator.onPageScrolled(i, f);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Only state 0 counts as settled; any other state blocks the refresh in onPageSelected.
        this.settled = i == 0;
    }
}

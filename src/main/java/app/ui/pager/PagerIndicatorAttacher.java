/*
 * Connects a ScrollingPagerIndicator to a ViewPager2. attachToPager sets the dots from the pager's
 * adapter and current page, then registers an adapter observer and a page callback. It keeps both
 * in fields so detachFromPager can unregister those same instances.
 */
package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorAttacher implements ScrollingPagerIndicator.PagerAttacher {
    public RecyclerView.Adapter adapter;
    public IndicatorAdapterObserver observer;
    public ViewPager2 pager;
    public IndicatorPageCallback pageCallback;

    @Override
    public final void detachFromPager() {
        // Undoes attachToPager(). Call it only after a successful attachToPager(), because the fields are null before
        // then.
        this.adapter.unregisterAdapterDataObserver(this.observer);
        // Removes the same callback instance that attachToPager() stored, so call
        // detachFromPager() before attaching again.
        this.pager.unregisterOnPageChangeCallback(this.pageCallback);
    }

    @Override
    public final void attachToPager(ScrollingPagerIndicator indicator, Object target) {
        // Any target that is not a ViewPager2 fails here with a ClassCastException.
        ViewPager2 viewPager2 = (ViewPager2) target;
        RecyclerView.Adapter pagerAdapter = viewPager2.getAdapter();
        // The adapter is stored before the null check, so a failed attach leaves this field null.
        this.adapter = pagerAdapter;
        if (pagerAdapter != null) {
            this.pager = viewPager2;
            // Sets the starting state at once, because the registered callbacks report only later
            // changes.
            indicator.setDotCount(pagerAdapter.getItemCount());
            indicator.setCurrentPosition(viewPager2.getCurrentItem());
            IndicatorAdapterObserver indicatorAdapterObserver = new IndicatorAdapterObserver(indicator);
            this.observer = indicatorAdapterObserver;
            this.adapter.registerAdapterDataObserver(indicatorAdapterObserver);
            // The callback gets this attacher, not the adapter, and reads the adapter field each
            // time a page is selected.
            IndicatorPageCallback indicatorPageCallback = new IndicatorPageCallback(this, indicator, viewPager2);
            this.pageCallback = indicatorPageCallback;
            viewPager2.registerOnPageChangeCallback(indicatorPageCallback);
            return;
        }
        // Thrown when the pager has no adapter yet; nothing is registered in that case.
        throw new IllegalStateException("Set adapter before call attachToPager() method");
    }
}

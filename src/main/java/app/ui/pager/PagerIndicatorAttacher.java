package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorAttacher implements ScrollingPagerIndicator.b_2 {
    public RecyclerView.Adapter adapter;
    public IndicatorAdapterObserver observer;
    public ViewPager2 pager;
    public IndicatorPageCallback pageCallback;

    @Override
    public final void a() {
        // Undoes b(). Call it only after a successful b(), because the fields are null before
        // then.
        this.adapter.t(this.observer);
        ViewPager2 viewPager2 = this.pager;
        IndicatorPageCallback callback = this.pageCallback;
        // Removes the same callback instance that b() stored, so call a() before attaching again.
        viewPager2.s.a.remove(callback);
    }

    @Override
    public final void b(ScrollingPagerIndicator scrollingPagerIndicator, Object obj) {
        // The target must be a ViewPager2; any other type throws ClassCastException.
        ViewPager2 viewPager2 = (ViewPager2) obj;
        RecyclerView.Adapter adapter2 = viewPager2.getAdapter();
        this.adapter = adapter2;
        // The adapter field is assigned even when it is null. Attaching without an adapter throws.
        if (adapter2 != null) {
            this.pager = viewPager2;
            // Dots are set from the current pager state before callbacks are added, so the
            // indicator is correct before the first event.
            scrollingPagerIndicator.setDotCount(adapter2.d());
            scrollingPagerIndicator.setCurrentPosition(viewPager2.getCurrentItem());
            IndicatorAdapterObserver indicatorAdapterObserver = new IndicatorAdapterObserver(scrollingPagerIndicator);
            this.observer = indicatorAdapterObserver;
            this.adapter.q(indicatorAdapterObserver);
            IndicatorPageCallback indicatorPageCallback = new IndicatorPageCallback(this, scrollingPagerIndicator, viewPager2);
            this.pageCallback = indicatorPageCallback;
            viewPager2.b(indicatorPageCallback);
            return;
        }
        throw new IllegalStateException("Set adapter before call attachToPager() method");
    }
}

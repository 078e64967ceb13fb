package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * PagerIndicatorAttacher creates one per attach, bound to a single indicator.
 */
public final class IndicatorAdapterObserver extends RecyclerView.f_2 {
    public final ScrollingPagerIndicator indicator;

    public IndicatorAdapterObserver(ScrollingPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void a() {
        this.indicator.e();
    }
}

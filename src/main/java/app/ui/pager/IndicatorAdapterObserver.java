/*
 * Keeps a scrolling pager indicator in step with its adapter by reattaching the indicator whenever
 * the adapter reports that its data changed.
 */
package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IndicatorAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final ScrollingPagerIndicator indicator;

    public IndicatorAdapterObserver(ScrollingPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onChanged() {
        // Reattaching recounts the dots, so adding or removing pages changes how many dots are
        // shown.
        this.indicator.reattach();
    }
}

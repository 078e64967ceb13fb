/*
 * Click handler that collapses an expandable TextView back to its trimmed text. It then notifies
 * the helper's listener, if one is set, and detaches itself from the clicked view.
 */
package app.ui.pager;

import android.view.View;
import android.widget.TextView;

public final class CollapseClickListener implements View.OnClickListener {
    public final ExpandableTextHelper helper;
    public final TextView textView;
    public final CharSequence trimText;

    public CollapseClickListener(ExpandableTextHelper helper, TextView textView, CharSequence trimText) {
        this.helper = helper;
        this.textView = textView;
        this.trimText = trimText;
    }

    @Override
    public final void onClick(View view) {
        // The text is collapsed before the listener is notified, so onCollapse sees the collapsed
        // state.
        helper.collapse(textView, trimText);
        ExpandableTextHelper.ExpandListener expandListener = helper.listener;
        if (expandListener != null) {
            expandListener.onCollapse();
        }
        if (view != null) {
            // Clearing the listener makes this handler fire at most once per view; later clicks do
            // nothing unless another listener is set.
            view.setOnClickListener(null);
        }
    }
}

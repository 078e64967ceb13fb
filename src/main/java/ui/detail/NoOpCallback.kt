package ui.detail

import app.ui.pager.ExpandableTextHelper

/**
 * A no-operation callback for the [ExpandableTextHelper.ExpandListener].
 */
class NoOpCallback : ExpandableTextHelper.ExpandListener {

    /**
     * Both callbacks do nothing, for callers that must pass an ExpandListener.
     */
    override fun onExpand() {
        // nothing to do
    }

    override fun onCollapse() {
        // nothing to do
    }
}

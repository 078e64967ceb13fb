package com.zalvoto.telnetec.ui.detail

import app.ui.pager.ExpandableTextHelper

/**
 * A no-operation callback for the [ExpandableTextHelper.ExpandListener] of the detail description.
 */
class DescriptionReadMoreListener : ExpandableTextHelper.ExpandListener {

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

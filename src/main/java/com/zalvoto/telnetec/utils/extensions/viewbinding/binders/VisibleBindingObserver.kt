/*
 * Collects a Boolean flow into a view's visibility, passing each value unchanged to
 * ViewUtils.setVisible, unlike HiddenBindingObserver.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ui.util.ViewUtils

class VisibleBindingObserver(
    private val view: View
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        ViewUtils.setVisible(view, value)
    }
}

/*
 * Collects a Boolean flow as a hidden flag for a view, shown through ViewUtils.setVisible.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ui.util.ViewUtils

class HiddenBindingObserver(
    private val view: View
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The value is inverted: true hides the view, false shows it.
        ViewUtils.setVisible(view, !value)
    }
}

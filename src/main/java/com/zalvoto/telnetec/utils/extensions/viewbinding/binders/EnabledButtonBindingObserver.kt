/*
 * Collects a Boolean flow into a view, passing each emitted value unchanged to
 * ViewUtils.setEnabledWithAlpha.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ui.util.ViewUtils

class EnabledButtonBindingObserver(
    private val view: View
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        ViewUtils.setEnabledWithAlpha(view, value)
    }
}

/*
 * Collects a Boolean flow into a view, setting isEnabled to each emitted value.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class EnabledBindingObserver(
    private val view: View
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        view.isEnabled = value
    }
}

package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class TextBindingObserver(
    private val view: TextView
) : FlowCollector<CharSequence> {

    /**
     * Every emission goes through TextUtils.setTextIfChanged instead of assigning text directly.
     */
    override suspend fun emit(value: CharSequence) {
        TextUtils.setTextIfChanged(view, value)
    }
}

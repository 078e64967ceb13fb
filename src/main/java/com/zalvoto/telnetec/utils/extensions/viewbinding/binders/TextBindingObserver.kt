package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils2

class TextBindingObserver(
    private val view: TextView
) : FlowCollector<CharSequence> {

    /**
     * Every emission goes through TextUtils2.setTextIfChanged instead of assigning text directly.
     */
    override suspend fun emit(value: CharSequence) {
        TextUtils2.setTextIfChanged(view, value)
    }
}

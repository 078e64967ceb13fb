/*
 * Copies each emitted String unchanged into an edit field through TextUtils.setTextIfChanged, with
 * no null handling since the flow is non-null.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class TextEditObserver(
    private val text: TextInputEditText
) : FlowCollector<String>{
    override suspend fun emit(value: String) {
        TextUtils.setTextIfChanged(text, value)
    }
}

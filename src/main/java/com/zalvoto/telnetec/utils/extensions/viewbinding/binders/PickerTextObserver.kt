/*
 * Writes each nullable Int into an edit field as the text from formatDuration, or an empty string
 * when the value is null.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import com.google.android.material.textfield.TextInputEditText
import com.zalvoto.telnetec.utils.extensions.formatDuration
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class PickerTextObserver(
    private val text: TextInputEditText
): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        TextUtils.setTextIfChanged(text, value?.formatDuration() ?: "")
    }
}

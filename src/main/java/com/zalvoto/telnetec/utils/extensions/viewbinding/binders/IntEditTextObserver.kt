/*
 * Shows each nullable Int from a flow as decimal text in an edit field; a null value empties the
 * field.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class IntEditTextObserver(
    private val text: TextInputEditText
): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        TextUtils.setTextIfChanged(text, value?.toString() ?: "")
    }
}

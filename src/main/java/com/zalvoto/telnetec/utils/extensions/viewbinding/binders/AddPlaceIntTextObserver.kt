/*
 * Writes each nullable Int from a flow into a text field as decimal text, or clears the field on
 * null.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class AddPlaceIntTextObserver(
    private val text: TextInputEditText
): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        TextUtils.setTextIfChanged(text, value?.toString() ?: "")
    }
}

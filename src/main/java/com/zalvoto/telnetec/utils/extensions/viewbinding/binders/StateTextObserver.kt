/*
 * Shows each nullable State as the string resource from stateStringResource, read through the
 * view's resources, and empties the autocomplete field on null.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.AutoCompleteTextView
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.utils.extensions.stateStringResource
import kotlinx.coroutines.flow.FlowCollector
import ui.util.TextUtils

class StateTextObserver(
    private val view: AutoCompleteTextView
) : FlowCollector<State?> {
    override suspend fun emit(value: State?) {
        TextUtils.setTextIfChanged(view, value?.let { view.resources.getString(it.stateStringResource()) } ?: "")
    }
}

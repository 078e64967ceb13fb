/*
 * Shows a nullable State flow as localized text in an autocomplete field via StateTextObserver,
 * collecting only while the lifecycle is at least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.AutoCompleteTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalvoto.telnetec.data.model.State
import kotlinx.coroutines.flow.Flow

suspend fun Flow<State?>.observeState(
    lifecycleOwner: LifecycleOwner,
    view: AutoCompleteTextView
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(StateTextObserver(view))
}

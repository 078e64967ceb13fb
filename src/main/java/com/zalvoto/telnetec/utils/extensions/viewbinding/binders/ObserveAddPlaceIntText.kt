/*
 * Binds a nullable Int flow to an edit field through AddPlaceIntTextObserver, stopping collection
 * below STARTED and restarting it when the lifecycle returns.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Int?>.observeAddPlaceIntText(
    lifecycleOwner: LifecycleOwner,
    editText: TextInputEditText
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(
        AddPlaceIntTextObserver(editText)
    )
}

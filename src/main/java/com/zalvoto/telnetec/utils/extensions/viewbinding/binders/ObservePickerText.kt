/*
 * Shows a nullable Int flow in an edit field as a formatted duration via PickerTextObserver,
 * collecting only while the lifecycle is at least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Int?>.observePickerText(
    lifecycleOwner: LifecycleOwner,
    editText: TextInputEditText
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(
        PickerTextObserver(editText)
    )
}

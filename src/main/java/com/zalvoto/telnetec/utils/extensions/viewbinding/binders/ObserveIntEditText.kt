/*
 * Feeds a nullable Int flow into an edit field via IntEditTextObserver; the call suspends for as
 * long as collection runs.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Int?>.observeIntEditText(
    lifecycleOwner: LifecycleOwner,
    editText: TextInputEditText
) {
    this.flowWithLifecycle(lifecycleOwner.lifecycle).collect(
        IntEditTextObserver(editText)
    )
}

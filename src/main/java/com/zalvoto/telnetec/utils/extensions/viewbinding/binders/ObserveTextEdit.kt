/*
 * Binds a String flow to an edit field through TextEditObserver, stopping collection below STARTED
 * and restarting it when the lifecycle returns.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.Flow

suspend fun Flow<String>.observeTextEdit(
    lifecycleOwner: LifecycleOwner,
    editText: TextInputEditText
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(TextEditObserver(editText))
}

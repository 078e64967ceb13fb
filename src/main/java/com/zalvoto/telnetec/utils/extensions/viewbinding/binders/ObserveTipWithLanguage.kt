/*
 * Shows tip text that follows a String flow: TipTextObserver passes each value to the fixed
 * message's fromLang, collecting only while the lifecycle is at least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalvoto.telnetec.data.model.TipMessage
import kotlinx.coroutines.flow.Flow

suspend fun Flow<String>.observeTipWithLanguage(
    lifecycleOwner: LifecycleOwner,
    view: TextView,
    message: TipMessage?
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(
        TipTextObserver(view, message)
    )
}

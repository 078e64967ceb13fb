/*
 * Sets a TextView to the result of message.fromLang for each emitted String; a null message clears
 * the view's text.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.widget.TextView
import com.zalvoto.telnetec.data.model.TipMessage
import kotlinx.coroutines.flow.FlowCollector

class TipTextObserver(
    private val view: TextView,
    private val message: TipMessage?
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        view.text = message?.fromLang(value)
    }

}

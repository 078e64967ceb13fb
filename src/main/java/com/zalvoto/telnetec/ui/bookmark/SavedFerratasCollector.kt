/*
 * Casts each value the flow emits to a list of Telnetec and stores a new mutable copy as the view
 * model's saved ferratas.
 */
package com.zalvoto.telnetec.ui.bookmark

import com.zalvoto.telnetec.data.model.Telnetec
import kotlinx.coroutines.flow.FlowCollector

class SavedFerratasCollector<T>(viewModel: BookmarkViewModel): FlowCollector<T> {


    private val viewModel = viewModel

    override suspend fun emit(value: T) {
        value.let {
            val telnetecList = value as List<Telnetec>
            viewModel.savedFerratas.value = telnetecList.toMutableList()
        }

    }
}

package com.zalvoto.telnetec.ui.bookmark

import com.zalvoto.telnetec.data.model.Telnetec
import app.flow.d_2
import pc.k

class SavedFerratasCollector<T>(viewModel: BookmarkViewModel): d_2<T> {


    private val viewModel = viewModel

    /**
     * Each emitted value replaces savedFerratas; a value that is not a List throws
     * ClassCastException.
     */
    override suspend fun f(value: T) {
        value.let {
            val telnetecList = value as List<Telnetec>
            viewModel.savedFerratas.value = k.I0(telnetecList)
        }

    }
}

/*
 * Streams saved ferratas, sorted by the current order's ordinal, into the view model through
 * SavedFerratasCollector.
 */
package com.zalvoto.telnetec.ui.bookmark

import com.zalvoto.telnetec.data.model.Telnetec

internal suspend fun collectSavedFerratas(viewModel: BookmarkViewModel) {
    viewModel.telnetecRepository
        .getSavedFerratas(viewModel.orderBy.value.ordinal)
        .collect(SavedFerratasCollector<List<Telnetec>>(viewModel))
}

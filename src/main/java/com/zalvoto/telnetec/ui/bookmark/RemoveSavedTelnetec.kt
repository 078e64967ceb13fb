/*
 * Deletes a saved entry by its id through the view model's removal use case.
 */
package com.zalvoto.telnetec.ui.bookmark

import com.zalvoto.telnetec.data.model.Telnetec

suspend fun removeSavedTelnetec(viewModel: BookmarkViewModel, telnetec: Telnetec) {
    viewModel.removeTelnetecUseCase.execute(telnetec.id)
}

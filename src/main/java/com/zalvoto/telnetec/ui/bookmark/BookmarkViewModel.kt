package com.zalvoto.telnetec.ui.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.repository.usecases.RemoveFerrataUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The bookmarks screen's state: the saved items in the chosen order, and whether they are shown
 * as a list or a grid.
 */
class BookmarkViewModel(
    val telnetecRepository: FerrataRepository,
    val removeTelnetecUseCase: RemoveFerrataUseCase
) : ViewModel() {

    val mutableIsLinear = MutableStateFlow(true)
    val isLinear: StateFlow<Boolean> = mutableIsLinear.asStateFlow()

    val mutableOrderBy = MutableStateFlow(BookmarkOrderBy.RECENT)
    val orderBy: StateFlow<BookmarkOrderBy> = mutableOrderBy.asStateFlow()

    /**
     * Filled by [SavedFerratasCollector] with each list the database emits.
     */
    val savedFerratas = MutableStateFlow<List<Telnetec>>(emptyList())
    val bookmarks: Flow<List<Telnetec>> = savedFerratas.asStateFlow()

    private var savedFerratasJob: Job? = null

    /**
     * Collects the saved items in the current order, replacing the collection of an earlier order.
     */
    fun getList() {
        savedFerratasJob?.cancel()
        savedFerratasJob = viewModelScope.launch {
            collectSavedFerratas(this@BookmarkViewModel)
        }
    }

    fun deleteTelnetec(telnetec: Telnetec) {
        viewModelScope.launch {
            removeSavedTelnetec(this@BookmarkViewModel, telnetec)
        }
    }
}

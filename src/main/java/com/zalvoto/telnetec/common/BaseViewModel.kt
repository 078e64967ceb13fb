package com.zalvoto.telnetec.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * View model with scopes besides viewModelScope: mainScope (main thread, not cancelled when the
 * view model is cleared), ioScope for database and disk work, computationScope for CPU work.
 */
abstract class BaseViewModel : ViewModel() {
    val mainScope = MainScope()
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val computationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCleared() {
        ioScope.cancel()
        computationScope.cancel()
        super.onCleared()
    }
}

/*
 * Drives the settings screen by exposing a remote-config flag, a sending flag and a feedback
 * result as state flows, and by running feedback submission and bulk deletion of stored ferratas
 * on the view model scope. sendFeedback raises sending, waits, and checks connectivity. It then
 * either collects the repository's feedback flow into the result or records a no-connection error.
 */
package com.zalvoto.telnetec.ui.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zalvoto.telnetec.di.RemoteConfigManager
import com.zalvoto.telnetec.utils.extensions.network.checkNetwork
import com.zalvoto.telnetec.common.BaseViewModel
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.repository.FerrataRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class SettingsViewModel(private val repository: FerrataRepository) : BaseViewModel() {

    /**
     * Read once when the view model is created, so later config changes are not picked up.
     */
    val isAddPlaceEnabled: Boolean = RemoteConfigManager.instance.isAddEditPlaceEnabled()
    private val sending = MutableStateFlow(false)
    val sendingState: StateFlow<Boolean> = sending.asStateFlow()
    private val feedbackResult = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val feedbackResultState: StateFlow<Resource<Any>> = feedbackResult.asStateFlow()
    /**
     * Returns the same backing flow, so writes through it reach collectors of feedbackResultState.
     */
    val mutableFeedbackResultState: MutableStateFlow<Resource<Any>> get() = feedbackResult

    fun setSending(value: Boolean) {
        sending.value = value
    }

    fun sendFeedback(context: Context, msg: String) = viewModelScope.launch {
        sending.value = true
        delay(1000)
        checkNetwork(context, {
            val date = Date()
            val feedbackMap = hashMapOf<String, Any>(
                "author" to "ANONYMOUS",
                "msg" to msg,
                "date" to date,
                "version" to "1.3.0."
            )
            // Collection runs in its own coroutine, and each Resource the repository emits
            // replaces the previous result.
            viewModelScope.launch {
                repository.submitFeedback(feedbackMap).collect {
                    feedbackResult.value = it
                }
            }
        }, { feedbackResult.value = Resource.Error("NO_INTERNET_CONNECTION") })
        // This reset does not wait for the separately launched collection to finish.
        sending.value = false
    }

    fun deleteAllFerratasFromDb() = viewModelScope.launch {
        repository.deleteAllFerratas()
    }
}

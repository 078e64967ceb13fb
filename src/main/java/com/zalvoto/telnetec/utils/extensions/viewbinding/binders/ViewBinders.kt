package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.telnetec.input.LifecycleProvider

interface ViewBinders : LifecycleProvider {

    /**
     * Updates pause while the owner is below STARTED. Each binding adds a separate coroutine.
     */
    fun bindIsEnabled(view: View, isEnabled: Flow<Boolean>) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            isEnabled.flowWithLifecycle(owner.lifecycle)
                .collect(EnabledBindingObserver(view))
        }
    }

    fun bindIsEnabledButton(view: View, isEnabled: Flow<Boolean>) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            isEnabled.flowWithLifecycle(owner.lifecycle)
                .collect(EnabledButtonBindingObserver(view))
        }
    }

    /**
     * Although the parameter is named isVisible, true hides the view, because
     * HiddenBindingObserver negates each value.
     */
    fun bindIsNotVisible(view: View, isVisible: Flow<Boolean>) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            isVisible.flowWithLifecycle(owner.lifecycle)
                .collect(HiddenBindingObserver(view))
        }
    }
}

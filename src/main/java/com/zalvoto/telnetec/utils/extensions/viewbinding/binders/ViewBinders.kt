/*
 * Lets any LifecycleProvider bind Boolean flows to a view's enabled state, its enabled-with-alpha
 * state or its hidden state. Each binder takes the owner from lifecycleOwnerProvider, launches in
 * its lifecycleScope and collects through flowWithLifecycle, so collection runs only while the
 * owner is at least STARTED. The View extensions forward to the two-argument forms, and JvmName
 * keeps each apart from the member with the same JVM signature.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.telnetec.input.LifecycleProvider

interface ViewBinders : LifecycleProvider {

    fun bindIsEnabled(view: View, isEnabled: Flow<Boolean>) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            // Each call starts its own collector, so binding one view twice leaves two collectors
            // writing to it.
            isEnabled.flowWithLifecycle(owner.lifecycle)
                .collect(EnabledBindingObserver(view))
        }
    }

    fun bindIsEnabledButton(view: View, isEnabled: Flow<Boolean>) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            isEnabled.flowWithLifecycle(owner.lifecycle)
                .collect(EnabledButtonBindingObserver(view))
        }
    }

    fun bindIsNotVisible(view: View, isVisible: Flow<Boolean>) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            // A true emission hides the view and false shows it.
            isVisible.flowWithLifecycle(owner.lifecycle)
                .collect(HiddenBindingObserver(view))
        }
    }

    /** [bindIsEnabled] in the form the screens call it on the view. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindIsEnabledOfView")
    fun View.bindIsEnabled(isEnabled: Flow<Boolean>) = bindIsEnabled(this, isEnabled)

    /** [bindIsEnabledButton] in the form the screens call it on the view. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindIsEnabledButtonOfView")
    fun View.bindIsEnabledButton(isEnabled: Flow<Boolean>) = bindIsEnabledButton(this, isEnabled)

    /** [bindIsNotVisible] in the form the screens call it on the view. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindIsNotVisibleOfView")
    fun View.bindIsNotVisible(isVisible: Flow<Boolean>) = bindIsNotVisible(this, isVisible)
}

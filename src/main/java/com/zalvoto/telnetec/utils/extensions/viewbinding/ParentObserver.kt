/*
 * Lifecycle observer whose every callback throws NullPointerException, so the first lifecycle
 * event delivered to it raises that exception in the dispatching code.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Overrides create, start, resume, pause, stop and destroy, and all six throw.
 */
class ParentObserver: DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}

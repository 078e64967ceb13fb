@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.internal.EMPTY_RESUMES

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

import kotlinx.coroutines.internal.Symbol

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.StateFlowImpl

internal class StateFlowSlot : AbstractSharedFlowSlot<Any>() {
    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }

    /**
     * Slot state: `null` when free, [NONE] when reserved.
     */
    @Volatile
    @JvmField
    var _state: Any? = null

    /**
     * Only null counts as free. Any non-null value, NONE included, means taken.
     */
    override fun allocateLocked(flow: Any): Boolean {
        flow as StateFlowImpl<*>
        if (_state != null) return false // not free
        _state = NONE // reserve it
        return true
    }

    override fun freeLocked(flow: Any): Array<Continuation<Unit>?> {
        flow as StateFlowImpl<*>
        _state = null // free now
        // Freeing a state slot never resumes any waiters.
        return EMPTY_RESUMES // nothing more to do
    }
}

/** The reserved-slot marker, as kotlinx keeps it private in StateFlow.kt. */
private val NONE = Symbol("NONE")

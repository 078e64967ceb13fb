@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.CancellableContinuation

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.SharedFlowImpl

internal class SharedFlowSlot : AbstractSharedFlowSlot<Any>() {
    @JvmField
    var index = -1L // -1 while the slot is free

    @JvmField
    var continuation: CancellableContinuation<Unit>? = null

    /**
     * Returns false when the slot is already taken, leaving its index untouched.
     */
    override fun allocateLocked(flow: Any): Boolean {
        // The cast throws ClassCastException for any other flow type.
        flow as SharedFlowImpl<*>
        // Check if already allocated
        if (index >= 0L) return false // not free
        index = flow.updateNewCollectorIndexLocked() // lowers the flow's minimum index if needed
        return true
    }

    override fun freeLocked(flow: Any): Array<Continuation<Unit>?> {
        flow as SharedFlowImpl<*>
        // Saved before the reset because the flow needs the index being released.
        val oldIndex = index
        index = -1L // free now
        continuation = null // cleanup continuation reference
        return flow.updateCollectorIndexLocked(oldIndex) // let the flow update for the freed index and get continuations to resume
    }
}

/*
 * Read-only view of a StateFlow. All state members delegate to the wrapped flow, and collect
 * forwards to it. Fusing with operators such as flowOn or buffer follows kotlinx's StateFlow
 * fusing rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.internal.FusibleFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.fuseStateFlow

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow

internal class ReadOnlyStateFlow<T>(
        private val delegate: StateFlow<T>,
        private val job: Job,
) : StateFlow<T> by delegate, FusibleFlow<T> {
    /**
     * fuseStateFlow is applied to this wrapper, so a fused flow still collects through this view.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
            fuseStateFlow(context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<in T>) = delegate.collect(collector)
}

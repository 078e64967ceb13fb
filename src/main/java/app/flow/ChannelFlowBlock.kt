/*
 * Channel-backed flow that runs a suspending block with the ProducerScope. Whatever the block
 * sends into the scope reaches collectors under the context, capacity and overflow policy held by
 * the base ChannelFlow.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

internal open class ChannelFlowBlock<T>(
    val block: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Called when operators such as buffer or flowOn fuse new settings; it keeps the same block
     * with the new settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBlock(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}

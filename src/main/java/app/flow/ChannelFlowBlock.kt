package app.flow

import channels.ProducerScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Holds the producer block, while ChannelFlow supplies context, capacity and overflow handling.
 */
internal open class ChannelFlowBlock<T>(
    val block: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}

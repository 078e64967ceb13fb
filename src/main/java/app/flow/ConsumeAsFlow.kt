/*
 * Turns a ReceiveChannel into a flow, optionally collectable only once. With the default
 * OPTIONAL_CHANNEL capacity, collect reads the channel directly. Once fused with another capacity
 * or context, the ChannelFlow base produces values through collectTo instead. Both direct
 * collection and produceImpl call markConsumed first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ensureActive

import kotlinx.coroutines.flow.internal.SendingCollector

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class ConsumeAsFlow<T>(
    val channel: ReceiveChannel<T>,
    private val consumeOnce: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    companion object {
        /**
         * This updater finds the field by name, so the consumed property must keep that name and
         * stay a volatile Int.
         */
        private val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed")
    }

    @Volatile
    private var consumed = 0 // 0 - not consumed, 1 - consumed

    private fun markConsumed() {
        // getAndSet returns the previous value, so only the first caller sees 0. Every later
        // caller sees 1 and throws. Without consumeOnce, nothing is marked.
        if (consumeOnce && consumedUpdater.getAndSet(this, 1) != 0)
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
    }

    override suspend fun collect(collector: FlowCollector<in T>) {
        // capacity -3: emit straight from the channel
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            markConsumed()
            emitAllImpl(collector, channel, consumeOnce)
            return
        }

        super.collect(collector)
    }

    override fun additionalToStringProps(): String = "channel=$channel"
    override suspend fun collectTo(scope: ProducerScope<T>) = emitAllImpl(SendingCollector(scope), channel, consumeOnce)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        markConsumed()
        // Unfused, the source channel is handed out as it is. Otherwise the base class creates a
        // new channel that collectTo feeds.
        return if (capacity == Channel.OPTIONAL_CHANNEL) channel else super.produceImpl(scope)
    }

    override fun dropChannelOperators(): Flow<T> = ConsumeAsFlow(channel, consumeOnce)
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
            ConsumeAsFlow(channel, consumeOnce, context, capacity, onBufferOverflow)
}

/**
 * Emits every element of the channel; with consume set, the channel is cancelled when the loop ends.
 */
private suspend fun <T> emitAllImpl(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    // Throws at once if the calling coroutine is already cancelled, before any element is taken.
    kotlin.coroutines.coroutineContext.ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // On a normal end the cause is null, so the channel is cancelled without a cause. A
        // failure that is not a cancellation is wrapped in a CancellationException carrying it.
        if (consume) channel.cancel(cause?.let { it as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it) })
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Lets the operator collect its flow into the given collector.
internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>
) = flowCollect(collector)

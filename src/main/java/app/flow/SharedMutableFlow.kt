/*
 * Shared flow that collectors read and emitters write, with a subscriber count and non-suspending
 * tryEmit.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

interface SharedMutableFlow<T>: CollectableFlow<T>, FlowCollector<T> {
    val subscriptionCount : StateFlow<Int>

    fun resetReplayCache(): Unit

    fun tryEmit(value: T): Boolean
}

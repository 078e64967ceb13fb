/*
 * Flow that, on each collection, runs its stored block with AbstractFlow's checked collector as
 * receiver.
 */
package app.flow

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockFlow<T>(
    @JvmField val block: suspend FlowCollector<in T>.() -> Unit
) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}

/*
 * Narrows collect to return Nothing, so collecting never completes normally.
 */
package app.flow

interface CollectableFlow<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<in T>): Nothing
}

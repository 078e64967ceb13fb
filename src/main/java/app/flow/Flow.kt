/*
 * Minimal flow contract: collect delivers values to the given collector.
 */
package app.flow

interface Flow<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}

/*
 * Flow that emits its one stored value to each collector and then completes.
 */
package app.flow

class SingleValueFlow<T>(val value: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<in T>) {
        collector.emit(value)
    }
}

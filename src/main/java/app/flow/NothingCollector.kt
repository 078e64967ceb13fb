/*
 * Collector that rejects every value by throwing NullPointerException from emit.
 */
package app.flow

class NothingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}

package app.flow

/**
 * Turns StateFlow's read-only value into a settable one.
 */
interface MutableStateFlow<T> : StateFlow<T>, SharedMutableFlow<T> {
    /**
     * The current value of this state flow.
     */
    override var value: T
}

package app.flow

import kotlinx.coroutines.flow.StateFlow

/**
 * Turns StateFlow's read-only value into a settable one.
 */
interface MutableStateFlow<T> : StateFlow<T>, SharedMutableFlow<T> {
    /**
     * The current value of this state flow.
     */
    override var value: T
}

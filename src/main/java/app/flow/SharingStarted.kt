package app.flow

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

interface SharingStarted {

    public companion object {
        /**
         * Qualified with app.flow to pick this package's Eagerly class.
         */
        val Eagerly = app.flow.Eagerly()
        val Lazily = StartedLazily()
    }


    public fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>
}

/*
 * Start policy: command turns the live subscriber count into sharing commands. Eagerly is local,
 * and Lazily comes from kotlinx.
 */
package app.flow

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

interface SharingStarted {

    public companion object {
        val Eagerly = app.flow.Eagerly()
        val Lazily = kotlinx.coroutines.flow.SharingStarted.Lazily
    }


    public fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>
}

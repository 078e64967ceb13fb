/*
 * Sharing start policy whose command flow emits START once, ignoring the subscriber count.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

import kotlinx.coroutines.flow.SharingCommand

class Eagerly() : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        SingleValueFlow(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}

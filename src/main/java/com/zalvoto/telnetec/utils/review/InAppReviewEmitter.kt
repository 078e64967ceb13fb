package com.zalvoto.telnetec.utils.review

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/**
 * Carries "show the in-app review now" events from where they are decided (SaveTelnetecUseCase
 * sends on channel()) to the screen that shows the review (MainActivity receives reviewEvents()).
 * Both sides must hold the same instance.
 */
interface InAppReviewEmitter {
    fun channel(): SendChannel<Unit>
    fun reviewEvents(): ReceiveChannel<Unit>
}

package com.zalvoto.telnetec.utils.review

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/**
 * The one InAppReviewEmitter of the app (a Koin single). Conflated: an event waits until the
 * screen collects it, and events sent meanwhile merge into one.
 */
class InAppReviewManager : InAppReviewEmitter {
    private val events = Channel<Unit>(Channel.CONFLATED)

    override fun channel(): SendChannel<Unit> = events

    override fun reviewEvents(): ReceiveChannel<Unit> = events
}

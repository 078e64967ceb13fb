/*
 * Saves a telnetec through the repository after deciding whether to trigger the in-app review
 * prompt. When the review check passes, it waits 250 ms, sends a signal on the emitter's channel
 * and stores today's date as the last show date. Later checks read that date back.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.utils.review.InAppReviewEmitter
import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.common.UseCase
import com.zalvoto.telnetec.repository.FerrataRepository
import kotlinx.coroutines.delay
import com.zalvoto.telnetec.utils.formatToday

class SaveTelnetecUseCase(
    private val repository: FerrataRepository,
    private val getShowInAppReviewUseCase: SuspendUseCase<Unit, Boolean>,
    private val setLastShowInAppReviewUseCase: UseCase<String, Unit>,
    private val inAppReviewEmitter: InAppReviewEmitter
) : SuspendUseCase<Telnetec, Long> {
    override suspend fun invoke(telnetec: Telnetec): Long {
        // The check runs before the save, so it sees the count from before this telnetec is added.
        decideIfShowOrNotInAppReview()
        return repository.saveTelnetec(telnetec)
    }

    private suspend fun decideIfShowOrNotInAppReview() {
        val showInAppReview = getShowInAppReviewUseCase(Unit)
        if (!showInAppReview) return
        delay(250L)
        inAppReviewEmitter.channel().send(Unit)

        // The date is written only after the signal is sent, and it must stay readable by
        // parseDate.
        setLastShowInAppReviewUseCase(formatToday("dd/MM/yyyy"))
    }
}

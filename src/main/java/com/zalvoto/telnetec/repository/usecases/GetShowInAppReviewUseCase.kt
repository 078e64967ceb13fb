/*
 * Decides whether to show the in-app review prompt. The saved count must be a positive multiple of
 * 5, and more than 15 whole days must have passed since the last show date. That date comes from
 * the injected use case as a string and is parsed with parseDate.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.repository.FerrataRepository
import java.util.Calendar
import java.util.concurrent.TimeUnit
import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.utils.parseDate

/*
 * Show In-App review only if:
 * - the user has saved a Telnetec multiple of 5
 */
class GetShowInAppReviewUseCase(
    private val getLastShowInAppReviewUseCase: SuspendUseCase<Unit, String>,
    private val repository: FerrataRepository
) : SuspendUseCase<Unit, Boolean> {

    override suspend fun invoke(params: Unit): Boolean {
        val numberOfFerratasSaved = repository.getNumberOfFerratasSaved()
        Logger.log("Number of telnetec saved now: $numberOfFerratasSaved")
        // Zero passes the modulo test, so it is excluded separately: for example, 10 continues,
        // while 0 and 12 return false.
        if (numberOfFerratasSaved % 5 != 0 || numberOfFerratasSaved == 0) return false

        val lastShowInAppReviewStr = getLastShowInAppReviewUseCase(Unit)
        val lastShowInAppReviewDate = parseDate(lastShowInAppReviewStr)
        // Days are truncated, so 15 days and 23 hours converts to 15 and fails; at least 16 full
        // days are needed.
        val now = Calendar.getInstance().time

        // An unparseable last date counts as no time passed
        val hasMoreThanATimePassed =
            TimeUnit.DAYS.convert(now.time - (lastShowInAppReviewDate ?: now).time, TimeUnit.MILLISECONDS) > 15
        Logger.log("hasMoreThanATimePassed: $hasMoreThanATimePassed")

        return hasMoreThanATimePassed
    }
}

package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.utils.preferences.AppPreferences

class GetLastShowInAppReviewUseCase(
    private val appPreferencesDataSource: AppPreferences
) : SuspendUseCase<Unit, String> {

    /**
     * The date ("dd/MM/yyyy") the in-app review was last asked for.
     */
    override suspend fun invoke(params: Unit): String = appPreferencesDataSource.getLastShowInAppReview()
}

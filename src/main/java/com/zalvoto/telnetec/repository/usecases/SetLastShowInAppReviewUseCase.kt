/*
 * Stores the string as the last in-app review show date, launching the write on its own MainScope
 * so invoke returns before it completes.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.common.UseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetLastShowInAppReviewUseCase(
    private val appPreferencesDataSource: AppPreferences
) : UseCase<String, Unit> {

    private val scope = MainScope()

    override fun invoke(params: String) {
        scope.launch {
            appPreferencesDataSource.setLastShowInAppReview(params)
        }
    }
}

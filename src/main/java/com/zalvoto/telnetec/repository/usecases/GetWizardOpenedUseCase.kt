/*
 * Reads the wizard-opened flag from AppPreferences and logs it, returning the stored value
 * unchanged.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.common.SuspendUseCase

class GetWizardOpenedUseCase(
    private val appPreferencesDataSource: AppPreferences
) : SuspendUseCase<Unit, Boolean> {

    override suspend fun invoke(params: Unit): Boolean = appPreferencesDataSource.getWizardOpened().also {
        Logger.log("WIZARD - Wizard was opened: $it")
    }
}

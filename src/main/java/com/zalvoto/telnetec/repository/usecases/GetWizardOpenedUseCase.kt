package com.zalvoto.telnetec.repository.usecases

import preferences.AppPreferences
import logging.Logger
import usecase.SuspendUseCase

class GetWizardOpenedUseCase(
    private val appPreferencesDataSource: AppPreferences
) : SuspendUseCase<Unit, Boolean> {

    /**
     * Returns the stored wizard-opened flag and logs it on every read.
     */
    override suspend fun invoke(params: Unit): Boolean = appPreferencesDataSource.getWizardOpened().also {
        Logger.log("WIZARD - Wizard was opened: $it")
    }
}

/*
 * Marks the wizard as opened in AppPreferences, the flag that GetWizardOpenedUseCase reads. The
 * write is launched on the instance's MainScope, so invoke returns at once.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.common.UseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetWizardOpenedUseCase(
    private val appPreferencesDataSource: AppPreferences
) : UseCase<Unit, Unit> {

    private val scope = MainScope()

    override fun invoke(params: Unit) {
        scope.launch {
            appPreferencesDataSource.setWizardOpened()
        }
    }
}

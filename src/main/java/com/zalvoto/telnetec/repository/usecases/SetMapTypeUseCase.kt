/*
 * Persists the chosen map layer type in AppPreferences, suspending the caller until the write
 * returns rather than launching it separately.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.common.SuspendUseCase

class SetMapTypeUseCase(
    private val appPreferencesDataSource: AppPreferences
) : SuspendUseCase<LayerType, Unit> {

    override suspend fun invoke(type: LayerType) {
        appPreferencesDataSource.setMapType(type)
    }
}

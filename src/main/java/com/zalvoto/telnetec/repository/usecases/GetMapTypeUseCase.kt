/*
 * Hands callers the mapType flow of the injected AppPreferences as a Flow of LayerType; invoke
 * ignores its Unit argument and returns that property directly.
 */
package com.zalvoto.telnetec.repository.usecases

import com.zalvoto.telnetec.common.UseCase
import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow

class GetMapTypeUseCase(
    private val appPreferencesDataSource: AppPreferences
) : UseCase<Unit, Flow<LayerType>> {

    /**
     * The stored map layer, followed as it changes.
     */
    override fun invoke(params: Unit): Flow<LayerType> = appPreferencesDataSource.mapType
}

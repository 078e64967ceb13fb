package com.zalvoto.telnetec.utils.preferences.theming

import com.zalvoto.telnetec.common.UseCase
import kotlinx.coroutines.flow.StateFlow

/**
 * The stored theme as a hot flow.
 */
interface GetThemeUseCase : UseCase<Unit, StateFlow<ThemeMode>>

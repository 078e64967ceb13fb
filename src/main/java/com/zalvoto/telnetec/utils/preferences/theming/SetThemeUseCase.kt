package com.zalvoto.telnetec.utils.preferences.theming

import com.zalvoto.telnetec.common.SuspendUseCase

/**
 * Stores the theme.
 */
interface SetThemeUseCase : SuspendUseCase<ThemeMode, Unit>

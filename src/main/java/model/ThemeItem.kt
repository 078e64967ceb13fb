package model

import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode

/**
 * One row of the theme list: the mode it stands for, its title and icon resources, what a tap does
 * and whether it is the selected mode.
 */
class ThemeItem(
    val value: ThemeMode,
    val titleRes: Int,
    val iconRes: Int,
    val onClick: () -> Unit,
    val selected: Boolean,
)

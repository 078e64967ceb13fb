package model

import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode

/**
 * One row of the theme list: the mode it stands for, its title and icon resources, what a tap does
 * and whether it is the selected mode. Made with text, icon and isChecked (ThemeItemsFlowCollector),
 * read as titleRes, iconRes and selected (ChangeThemeFragment).
 */
class ThemeItem(
    val value: ThemeMode,
    text: Int,
    icon: Int,
    val onClick: () -> Unit,
    isChecked: Boolean,
) {
    val titleRes: Int = text
    val iconRes: Int = icon
    val selected: Boolean = isChecked
}

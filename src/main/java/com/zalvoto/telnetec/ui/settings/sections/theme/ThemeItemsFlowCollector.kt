/*
 * Turns one theme mode into the three picker items and forwards that list to the wrapped
 * collector.
 */
package com.zalvoto.telnetec.ui.settings.sections.theme

import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.flow.FlowCollector
import model.ThemeItem

internal class ThemeItemsFlowCollector<T>(
    private val collector: FlowCollector<List<ThemeItem>>,
    private val model: ChangeThemeViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Smart-casts `value` for the comparisons below; a value that is not a `ThemeMode` throws
        // ClassCastException here.
        value as ThemeMode
        // Items keep the fixed order Light, Dark, FollowSystem, and only the one equal to `value`
        // is selected, so Dark gives flags false, true, false. A click sets the model's selection,
        // which makes `selected` emit again and rebuilds this list.
        val list = listOf(
            ThemeItem(
                value = ThemeMode.Light,
                titleRes = R.string.theme_light,
                iconRes = R.drawable.ic_light_mode,
                onClick = { ChangeThemeViewModel.selectMode(model, ThemeMode.Light) },
                selected = ThemeMode.Light == value,
            ),
            ThemeItem(
                value = ThemeMode.Dark,
                titleRes = R.string.theme_dark,
                iconRes = R.drawable.ic_dark_mode,
                onClick = { ChangeThemeViewModel.selectMode(model, ThemeMode.Dark) },
                selected = ThemeMode.Dark == value,
            ),
            ThemeItem(
                value = ThemeMode.FollowSystem,
                titleRes = R.string.theme_system,
                iconRes = R.drawable.ic_default_sysyem,
                onClick = { ChangeThemeViewModel.selectMode(model, ThemeMode.FollowSystem) },
                selected = ThemeMode.FollowSystem == value,
            ),
        )
        collector.emit(list)
    }
}

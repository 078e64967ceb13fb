/*
 * Keeps the user's pending theme choice apart from the stored theme, so nothing is written until
 * save. `enableSaveButton` is true only while the two differ, `themeItems` turns each selection
 * into clickable items whose clicks call `selectMode`, and `onSaveTheme` writes the current
 * selection from `viewModelScope`.
 */
package com.zalvoto.telnetec.ui.settings.sections.theme

import androidx.lifecycle.viewModelScope
import com.zalvoto.telnetec.common.BaseViewModel
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.ThemeItem
import com.zalvoto.telnetec.utils.preferences.theming.GetThemeUseCase
import com.zalvoto.telnetec.utils.preferences.theming.SetThemeUseCase

class ChangeThemeViewModel(
    getThemeUseCase: GetThemeUseCase,
    private val setThemeUseCase: SetThemeUseCase,
): BaseViewModel() {

    val theme = getThemeUseCase(Unit)
    /**
     * Read once at construction, so later changes to the stored theme do not reset the pending
     * selection.
     */
    private val mutableSelected = MutableStateFlow(theme.value)
    val selected = mutableSelected.asStateFlow()
    val enableSaveButton = combine(selected, theme) { selected, theme ->
        selected != theme
    }
    val themeItems: Flow<List<ThemeItem>> = ThemeItemsFlow(source = selected, model = this)

    fun onSaveTheme() {
        viewModelScope.launch {
            setThemeUseCase(selected.value)
        }
    }

    companion object {
        @JvmStatic
        fun selectMode(model: ChangeThemeViewModel, mode: ThemeMode) {
            model.mutableSelected.value = mode
        }
    }
}

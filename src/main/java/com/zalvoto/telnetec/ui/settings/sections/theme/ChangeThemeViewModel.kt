package com.zalvoto.telnetec.ui.settings.sections.theme

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import usecase.GetThemeUseCase
import usecase.SetThemeUseCase

class ChangeThemeViewModel(
    getThemeUseCase: GetThemeUseCase,
    private val setThemeUseCase: SetThemeUseCase,
): BaseViewModel() {

    val theme = getThemeUseCase(Unit)
    /**
     * Selection starts at the stored theme, so the save button stays disabled until a different
     * mode is picked.
     */
    private val mutableSelected = MutableStateFlow(theme.value)
    val selected = mutableSelected.asStateFlow()
    /**
     * Save is enabled only while the pending selection differs from the stored theme.
     */
    val enableSaveButton = combine(selected, theme) { selected, theme ->
        selected != theme
    }

    fun onSaveTheme() {
        viewModelScope.launch {
            setThemeUseCase(selected.value)
        }
    }

    companion object {
        /**
         * Lets ThemeItemsFlowCollector set the private selection without exposing a public setter.
         */
        @JvmStatic
        fun selectMode(model: ChangeThemeViewModel, mode: ThemeMode) {
            model.mutableSelected.value = mode
        }
    }
}

/*
 * Keeps a draft language choice apart from the stored locale, which is read once when the view
 * model is built. The draft starts from the stored value, each item built by getLanguageItems
 * changes only the draft through its callback, and onSaveLanguage passes the draft to the save use
 * case.
 */
package com.zalvoto.telnetec.ui.settings.sections.language

import androidx.lifecycle.viewModelScope
import com.zalvoto.telnetec.common.BaseViewModel
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.utils.extensions.locale.SupportedLocale
import com.zalvoto.telnetec.common.UseCase
import app.locale.ordering.LocaleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChangeLanguageViewModel(
    getLocaleUseCase: UseCase<Unit, StateFlow<String>>,
    private val setLocaleUseCase: UseCase<String, Unit>
) : BaseViewModel() {

    val currentLocale: StateFlow<String> = getLocaleUseCase(Unit)

    /**
     * Seeded with a one-time snapshot of currentLocale, so later changes to the stored locale do
     * not reset the draft.
     */
    private val _selectedLocale: MutableStateFlow<String> =
        MutableStateFlow(currentLocale.value)
    val localeState: StateFlow<String> =
        _selectedLocale.asStateFlow()

    // Saving is only possible once the selection differs from the stored locale
    val enableSaveButton: Flow<Boolean> =
        combine(localeState, currentLocale)
        { selectedLocale, currentLocale -> selectedLocale != currentLocale }

    /**
     * Each call returns a new flow that rebuilds all six items whenever the draft changes. An item
     * is marked selected only when its literal code equals the draft string, so a draft matching
     * none of the six codes leaves no item selected.
     */
    fun getLanguageItems():
            Flow<List<LocaleItem>> =
        localeState.map { selectedLocale ->
            listOf(
                LocaleItem(SupportedLocale.Catalan,
                    R.string.language_ca,
                    R.drawable.ic_cat_flag,
                    { updateLocale(SupportedLocale.Catalan) },
                    "ca" == selectedLocale),
                LocaleItem(SupportedLocale.Spanish,
                    R.string.language_es,
                    R.drawable.ic_es_flag,
                    { updateLocale(SupportedLocale.Spanish) },
                    "es" == selectedLocale),
                LocaleItem(SupportedLocale.English,
                    R.string.language_en,
                    R.drawable.ic_en_flag,
                    { updateLocale(SupportedLocale.English) },
                    "en" == selectedLocale),
                LocaleItem(SupportedLocale.Italian,
                    R.string.language_it,
                    R.drawable.ic_it_flag,
                    { updateLocale(SupportedLocale.Italian) },
                    "it" == selectedLocale),
                LocaleItem(SupportedLocale.French,
                    R.string.language_fr,
                    R.drawable.ic_fr_flag,
                    { updateLocale(SupportedLocale.French) },
                    "fr" == selectedLocale),
                LocaleItem(SupportedLocale.German,
                    R.string.language_de,
                    R.drawable.ic_de_flag,
                    { updateLocale(SupportedLocale.German) },
                    "de" == selectedLocale)
            )
        }

    /**
     * Changes only the in-memory draft, and nothing is stored until onSaveLanguage runs.
     */
    private fun updateLocale(supportedLocale: SupportedLocale) {
        _selectedLocale.value = supportedLocale.languageTag
    }

    /**
     * Saves whatever the draft holds when the coroutine runs. Once currentLocale emits that same
     * value, enableSaveButton turns false.
     */
    fun onSaveLanguage() {
        viewModelScope.launch {
            setLocaleUseCase(localeState.value)
        }
    }
}

package com.zalvoto.telnetec.utils.extensions.locale

import com.zalvoto.telnetec.common.UseCase

/**
 * @property availableLocales the locales the app supports
 * @property currentLanguage the language the context has now
 * @property requestedLocale a locale asked for explicitly, or null
 */
data class LocaleRequest(
    val availableLocales: List<LocaleCode>,
    val currentLanguage: String,
    val requestedLocale: String?,
)

/**
 * isSet is true when the request's locale was applied and stored; localeTag is then that locale,
 * otherwise the stored one.
 */
data class LocaleResult(val isSet: Boolean, val localeTag: String)

/**
 * Decides the locale an activity starts with: an explicitly requested, supported locale is stored
 * and returned as set; otherwise the stored locale stays.
 */
class GetLocaleCodeUseCase(
    private val getLocaleUseCase: GetLocaleUseCase,
    private val setLocaleUseCase: SetLocaleUseCase,
) : UseCase<LocaleRequest, LocaleResult> {

    override fun invoke(params: LocaleRequest): LocaleResult {
        val requested = params.requestedLocale
        if (requested != null && params.availableLocales.any { it.code == requested }) {
            setLocaleUseCase(requested)
            return LocaleResult(isSet = true, localeTag = requested)
        }
        return LocaleResult(isSet = false, localeTag = getLocaleUseCase(Unit).value)
    }
}

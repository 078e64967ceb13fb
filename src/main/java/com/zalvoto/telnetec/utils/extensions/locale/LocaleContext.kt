package com.zalvoto.telnetec.utils.extensions.locale

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ArrayRes
import java.util.Locale

/**
 * The language of this context's configuration (first locale).
 */
fun Context.currentLanguage(): String = resources.configuration.locales[0].language

/**
 * A context whose configuration uses the language tag, when the tag is one of the supported
 * locales in the array; otherwise this context unchanged.
 */
fun Context.withLocale(tag: String, @ArrayRes supportedLocales: Int): Context {
    if (!resources.getStringArray(supportedLocales).contains(tag)) return this
    val locale = Locale.forLanguageTag(tag)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

/*
 * Stores optional per-language texts and returns the one for a requested language code, falling
 * back to English.
 */
package com.zalvoto.telnetec.data.model

import java.io.Serializable

data class Directions (
    val ca: String? = null,
    val de: String? = null,
    val en: String? = null,
    val es: String? = null,
    val fr: String? = null,
    val it: String? = null,
) : Serializable{
    fun fromLang(langCode: String): String? {
        return when{
            // Unknown codes, "en", and codes whose text is null or empty all reach else;
            // fromLang("es") with es = "" returns en, which may itself be null.
            langCode == "ca" && !ca.isNullOrEmpty() -> ca
            langCode == "es" && !es.isNullOrEmpty() -> es
            langCode == "fr" && !fr.isNullOrEmpty() -> fr
            langCode == "it" && !it.isNullOrEmpty() -> it
            langCode == "de" && !de.isNullOrEmpty() -> de
            else ->  en
        }
    }


}

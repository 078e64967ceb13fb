/*
 * Holds one text in six languages and picks one by code; unknown codes and null or empty texts
 * fall through to en, which may itself be null.
 */
package com.zalvoto.telnetec.data.model

import java.io.Serializable

data class Description(
    val ca: String? = null,
    val de: String? = null,
    val en: String? = null,
    val es: String? = null,
    val fr: String? = null,
    val it: String? = null,
) : Serializable {
    // Falls back to English when the requested language has no text
    fun fromLang(langCode: String): String? {
        // E.g. "ca" with ca empty returns en; "en" matches no branch and reaches the last return.
        if (langCode == "ca" && !ca.isNullOrEmpty()) { return ca }
        if (langCode == "es" && !es.isNullOrEmpty()) { return es }
        if (langCode == "fr" && !fr.isNullOrEmpty()) { return fr }
        if (langCode == "it" && !it.isNullOrEmpty()) { return it }
        if (langCode == "de" && !de.isNullOrEmpty()) { return de }
        return en
    }
}

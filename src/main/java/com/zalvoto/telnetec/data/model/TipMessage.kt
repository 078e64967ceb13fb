/*
 * Holds one optional text per language code and selects one, falling back to English.
 */
package com.zalvoto.telnetec.data.model

data class TipMessage(
    val ca: String? = null,
    val de: String? = null,
    val en: String? = null,
    val es: String? = null,
    val fr: String? = null,
    val it: String? = null
) {
    /**
     * Returns the field matching langCode, or en when that field is null or empty or the code is
     * unmatched; for example, fromLang("fr") with fr = "" yields en, which may itself be null.
     */
    fun fromLang(langCode: String): String? {
        if (langCode == "ca") if (this.ca.isNullOrEmpty()) return en else return this.ca
        if (langCode == "es") if (this.es.isNullOrEmpty()) return en else return this.es
        if (langCode == "fr") if (this.fr.isNullOrEmpty()) return en else return this.fr
        if (langCode == "it") if (this.it.isNullOrEmpty()) return en else return this.it
        if (langCode == "de") if (this.de.isNullOrEmpty()) return en else return this.de
        return en
    }
}

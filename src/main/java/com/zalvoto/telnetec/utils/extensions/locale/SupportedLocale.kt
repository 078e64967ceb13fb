/*
 * Lists the app's selectable languages, each with its two-letter language tag.
 */
package com.zalvoto.telnetec.utils.extensions.locale

enum class SupportedLocale (val languageTag: String) {
	Catalan(languageTag = "ca"),
	Spanish(languageTag = "es"),
	English(languageTag = "en"),
	Italian(languageTag = "it"),
	French(languageTag = "fr"),
	German(languageTag = "de"),
}

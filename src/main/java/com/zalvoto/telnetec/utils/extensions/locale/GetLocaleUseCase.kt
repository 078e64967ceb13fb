package com.zalvoto.telnetec.utils.extensions.locale

import cc.AppPreferences
import eb.UseCase
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.a_2
import kotlinx.coroutines.runBlocking
import app.flow.ReadOnlyStateFlow

/**
 * Get the locale that we should apply to the app right now.
 * The stored locale is read once, blocking, and then held as a hot flow.
 */
class GetLocaleUseCase(appPrefs: AppPreferences) :
	UseCase<Unit, ReadOnlyStateFlow<String>> {
	
	val scope = MainScope()
	
	/**
	 * Blocks the thread creating this use case until the stored locale is read, so a value exists
	 * before any activity attaches.
	 */
	private val initialLocale = runBlocking {
		appPrefs.getLocale(Locale.getDefault().language)
	}
	
	/**
	 * Both reads pass the device language.
	 */
	private val locale: ReadOnlyStateFlow<String> = a_2.a(
		appPrefs.localeFlow(Locale.getDefault().language),
		scope,
		initialLocale,
	)

	override fun invoke(params: Unit): ReadOnlyStateFlow<String> {
		return locale
	}
}

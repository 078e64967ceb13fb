package com.zalvoto.telnetec.utils.extensions.locale

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.common.UseCase
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * Get the locale that we should apply to the app right now.
 * The stored locale is read once, blocking, and then held as a hot flow.
 */
class GetLocaleUseCase(appPrefs: AppPreferences) :
	UseCase<Unit, StateFlow<String>> {
	
	val scope = MainScope()
	
	/**
	 * Blocks the thread creating this use case until the stored locale is read, so a value exists
	 * before any activity attaches.
	 */
	private val initialLocale = runBlocking {
		appPrefs.getSelectedLocaleSync(Locale.getDefault().language)
	}
	
	/**
	 * Both reads pass the device language.
	 */
	private val locale: StateFlow<String> = appPrefs.getSelectedLocale(Locale.getDefault().language).stateIn(
		scope,
		SharingStarted.Eagerly,
		initialLocale,
	)

	override fun invoke(params: Unit): StateFlow<String> {
		return locale
	}
}

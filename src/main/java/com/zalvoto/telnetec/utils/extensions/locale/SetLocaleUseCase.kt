/*
 * Saves a chosen locale code to app preferences without blocking the caller.
 */
package com.zalvoto.telnetec.utils.extensions.locale

import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.common.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetLocaleUseCase(val appPrefs: AppPreferences) :
	UseCase<String, Unit> {
	
	val scope = MainScope()
	val dispatcher = Dispatchers.IO
	
	override fun invoke(params: String) {
		// The write runs on the IO dispatcher, so invoke returns before it finishes.
		scope.launch(dispatcher) {
			appPrefs.setSelectedLocaleSync(params)
		}
	}
}

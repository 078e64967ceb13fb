package com.zalvoto.telnetec.utils.extensions.locale

import cc.AppPreferences
import eb.UseCase
import jd.CoroutineDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetLocaleUseCase(val appPrefs: AppPreferences) :
	UseCase<String, Unit> {
	
	val scope = MainScope()
	val dispatcher = CoroutineDispatchers.background
	
	/**
	 * Returns at once. The write runs on the background dispatcher, so readers may briefly see the
	 * old locale.
	 */
	override fun invoke(params: String) {
		scope.launch(dispatcher) {
			appPrefs.setLocale(params)
		}
	}
}

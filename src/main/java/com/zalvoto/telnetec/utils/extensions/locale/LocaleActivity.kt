/*
 * Wraps each subclass's base context in the app locale before it attaches, and recreates the
 * activity when the shared locale flow emits a different language. The locale StateFlow is fetched
 * while the activity is being constructed, so its current value is already readable in
 * attachBaseContext, before onCreate.
 */
package com.zalvoto.telnetec.utils.extensions.locale

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.utils.Logger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base activity that applies the app locale to its context
 * and recreates itself when that locale changes.
 * @property locale The locale code to apply
 */
abstract class LocaleActivity : AppCompatActivity() {
	private val getLocale: GetLocaleUseCase by inject()
	val locale = getLocale(Unit)
	private val getLocaleCode: GetLocaleCodeUseCase by inject()
	private val sharedViewModel: SharedViewModel by viewModel()
	
	override fun attachBaseContext(base: Context) {
		val resources = base.resources
		prepareLocaleContext()
		val availableLocaleCodes = resources.getStringArray(
			R.array.supported_locales
		).map { code -> LocaleCode(code = code) }
		val result = getLocaleCode(LocaleRequest(
			availableLocaleCodes,
			base.currentLanguage(),
			null,
		))
		// A set lookup result takes priority. Otherwise the stored locale from the StateFlow is
		// applied, limited to the supported_locales list.
		if (result.isSet) {
			prepareLocaleContext()
			super.attachBaseContext(base.withLocale(
				result.localeTag,
				R.array.supported_locales
			))
		} else {
			prepareLocaleContext()
			super.attachBaseContext(base.withLocale(
				locale.value,
				R.array.supported_locales
			))
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycleScope.launch {
			// Collection pauses below STARTED, and the StateFlow replays its latest value on
			// resume. Empty values and a language equal to the current one are skipped, so
			// recreate does not loop once the new context matches.
			locale.flowWithLifecycle(lifecycle).collect { value ->
				if ((value.isNotEmpty()) && !this@LocaleActivity.currentLanguage().equals(value, false)) {
					Logger.instance.log("LANGUAGE: $value")
					recreate()
				}
			}
		}
	}
	
	abstract fun prepareLocaleContext()
}

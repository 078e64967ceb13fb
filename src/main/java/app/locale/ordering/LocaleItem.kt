/*
 * Holds one locale row's label, icon, click action and selection flag; supportedLocale is only a
 * constructor parameter.
 */
package app.locale.ordering

import androidx.annotation.StringRes
import com.zalvoto.telnetec.utils.extensions.locale.SupportedLocale

class LocaleItem(
    supportedLocale: SupportedLocale,
    @StringRes val labelRes: Int,
    val iconRes: Int,
    val onClick: () -> Unit,
    val selected: Boolean
)

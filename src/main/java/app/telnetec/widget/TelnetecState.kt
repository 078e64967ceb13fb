/*
 * Pairs a state's label and icon resources; toString resolves the label, and equality also
 * compares the held Context.
 */
package app.telnetec.widget

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TelnetecState(
    private val context: Context,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int
) {
    override fun toString(): String {
        return context.getString(labelRes)
    }
}

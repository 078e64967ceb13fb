/*
 * Turns every edit of an hours:minutes field into a total minute count pushed to a StateFlow,
 * which holds null while the text cannot be parsed.
 */
package app.telnetec.input

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

class MinutesTextWatcher(
    private val target: MutableStateFlow<Int?>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Converts "hours:minutes" into total minutes, null when it cannot be parsed
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Exactly one colon is required, so "1:2:3" splits into three parts and yields null.
        val parts = s.toString().split(":")
        target.value =
            if (parts.size == 2) {
                try {
                    val hours = parts[0].toInt()
                    val minutes = parts[1].toInt()
                    // For "1:30" this gives 1 * 60 + 30 = 90; minutes above 59 are not rejected,
                    // so "1:75" gives 135.
                    hours * 60 + minutes
                } catch (e: NumberFormatException) {
                    null
                }
            }
            else null

    }

    override fun afterTextChanged(s: Editable?) {}
}

/*
 * Publishes each edit of a numeric field as a Double to a StateFlow, which holds null whenever the
 * current text is not a valid number.
 */
package app.telnetec.input

import android.text.Editable
import android.text.TextWatcher

import kotlinx.coroutines.flow.MutableStateFlow

class NumberTextWatcher(
    private val target: MutableStateFlow<Double?>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A lone "-" typed before any digits gives null until a digit follows, and "1e3" gives
        // 1000.0.
        target.value = s.toString().toDoubleOrNull()
    }

    override fun afterTextChanged(s: Editable?) {}
}

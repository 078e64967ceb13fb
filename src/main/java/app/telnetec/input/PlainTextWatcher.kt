package app.telnetec.input

import android.text.Editable
import android.text.TextWatcher
import app.flow.g_2

/**
 * Copies the whole field text into target on each change, unparsed and untrimmed.
 */
class PlainTextWatcher(
    private val target: g_2<String>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        target.value = s.toString()
    }
    override fun afterTextChanged(s: Editable?) {}
}

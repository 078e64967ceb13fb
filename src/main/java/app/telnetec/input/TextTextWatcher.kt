package app.telnetec.input

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Copies the whole field text into target on each change, unparsed and untrimmed.
 */
class TextTextWatcher(
    private val target: MutableStateFlow<String>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        target.value = s.toString()
    }
    override fun afterTextChanged(s: Editable?) {}
}

package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import com.zalvoto.telnetec.databinding.FragmentSendFeedbackBinding

/**
 * [TextWatcher] implementation for input data length validation
 *
 * @param binding - [FragmentSendFeedbackBinding] bindings with the buttons and the view
 */
class TextLengthWatcher(private val binding: FragmentSendFeedbackBinding) : TextWatcher {

	/**
	 * Empty method
	 */
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	/**
	 * Empty method
	 */
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

	override fun afterTextChanged(s: Editable?) {
		// A null Editable becomes the string "null" here, not an empty string.
		val text = s.toString()
        // Enables only 1 to 400 characters that are not blank; length counts UTF-16 units.
        val enabled = text.length in 1..400 && !text.isBlank()
        binding.sendButton.isEnabled = enabled
	}
}

package watchers

import android.text.Editable
import android.text.TextWatcher
import com.zalvoto.telnetec.databinding.FragmentAddPlaceFormGeneralBinding
import ui.util.showError

/**
 * Shows the required-field error under the name while it is empty, and clears it once typed.
 */
class NameTextWatcher(
    private val errorMessage: String,
    private val binding: FragmentAddPlaceFormGeneralBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s.showError(errorMessage, binding.tvName)
    }

    override fun afterTextChanged(s: Editable?) {}
}

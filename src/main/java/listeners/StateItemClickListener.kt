package listeners

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zalvoto.telnetec.data.model.State
import kotlinx.coroutines.flow.MutableStateFlow
import ui.util.showError

/**
 * Stores the state picked in the add-place state list and clears the field's required error.
 * Positions follow app.telnetec.widget.StateSpinnerAdapter: good, temporarily closed, caution,
 * closed, upgraded, other (the labels and circles stateStringResource and stateCircleDrawable give
 * each State).
 */
class StateItemClickListener(
    private val spinner: AutoCompleteTextView,
    private val stateFlow: MutableStateFlow<State?>,
    private val errorMessage: String,
    private val errorLayout: TextInputLayout
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        stateFlow.value = STATES.getOrNull(position)
        spinner.text.showError(errorMessage, errorLayout)
    }

    companion object {
        private val STATES = listOf(
            State.GOOD,
            State.CLAUSURED,
            State.CAUTION,
            State.CLOSED,
            State.UPGRADED,
            State.UNKNOWN
        )
    }
}

package actions

import androidx.fragment.app.Fragment
import ui.util.hideKeyboard

/**
 * What a step of the add-place form does when a field is done with (keyboard action or a tap on
 * the state list): the field loses its focus and the keyboard goes away.
 */
object AddPlaceActions {
    fun handleAction(fragment: Fragment) {
        fragment.view?.findFocus()?.clearFocus()
        fragment.hideKeyboard()
    }
}

package search

import androidx.fragment.app.Fragment
import ui.util.hideKeyboard

/**
 * Ends a search typed in a fragment's search field (IME action done): the field loses its focus
 * and the keyboard is hidden.
 */
fun onSearchCleared(fragment: Fragment) {
    fragment.view?.findFocus()?.clearFocus()
    fragment.hideKeyboard()
}

/*
 * Mirrors a Boolean flow onto a table item view: it sets the checkbox, swaps its label between the
 * yes and no strings, and focuses the item's input layout on every value, hiding that layout for
 * false only when the view has a response.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.view.View
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView
import kotlinx.coroutines.flow.FlowCollector

class CheckBoxStateObserver(
    private val view: AddPlaceInfoTableItemCustomView
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(view) {
            checkBoxState.isChecked = value
            checkBoxState.text = resources.getText(
                if (value) {
                    R.string.add_place_switch_text_boolean_yes
                } else {
                    R.string.add_place_switch_text_boolean_no
                }
            )
            textInputLayout.also {
                it.requestFocus()
                if (hasResponse) {
                    // INVISIBLE keeps the layout's space, so the rows around it do not shift.
                    it.visibility = if (!value) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }
}

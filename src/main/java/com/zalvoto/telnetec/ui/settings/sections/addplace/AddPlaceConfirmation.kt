/*
 * Shows a confirmation step of the add-place flow. It reads the pending record from a view model
 * shared with the other steps and writes its fields, one per line, into the description view. The
 * shared footer's two buttons are relabelled here, so the same footer can either send the changes
 * or go back to editing. Sending is handed to viewModel.send.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentAddPlaceConfirmationBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import kotlinx.coroutines.launch
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.util.setThrottledClickListener

class AddPlaceConfirmation : Fragment(R.layout.fragment_add_place_confirmation) {

    private val binding: FragmentAddPlaceConfirmationBinding by viewBinding(FragmentAddPlaceConfirmationBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is the same instance the
     * other fragments in that activity use.
     */
    private val viewModel: AddPlaceViewModel by sharedViewModel()

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when returning from the edit screen, so
        // step 5 is set again.
        viewModel.setStep(5)
        // The record is read inside a coroutine on the view model's scope, so the text is filled
        // in after onViewCreated has returned.
        viewModel.viewModelScope.launch {
            val telnetec = viewModel.getViaFerratasChangesData()
            // Each field goes on its own line as "name = value", indented four spaces.
            // StringBuilder.append writes a null field as the text "null".
            binding.description.text = buildString {
                append("\n    lat = ").append(telnetec.lat)
                append("\n    lon = ").append(telnetec.lon)
                append("\n    title = ").append(telnetec.title)
                append("\n    description = ").append(telnetec.description)
                append("\n    state = ").append(telnetec.state)
                append("\n    klevel = ").append(telnetec.klevel)
                append("\n    dateCreated = ").append(telnetec.dateCreated)
                append("\n    author = ").append(telnetec.author)
                append("\n    routeTime = ").append(telnetec.routeTime)
                append("\n    desnivel = ").append(telnetec.desnivel)
                append("\n    totalLenght = ").append(telnetec.totalLenght)
                append("\n    cost = ").append(telnetec.cost)
                append("\n    desplomes = ").append(telnetec.desplomes)
                append("\n    puentes = ").append(telnetec.puentes)
                append("\n    tirolina = ").append(telnetec.tirolina)
                append("\n    cuerda = ").append(telnetec.cuerda)
                append("\n    kids = ").append(telnetec.kids)
                append("\n    beginner = ").append(telnetec.beginner)
                append("\n    otherInfo = ").append(telnetec.otherInfo)
                append("\n    dateReported = ").append(telnetec.dateReported)
                append(" \n    language = ").append(telnetec.language)
                append("\n    mode = ").append(telnetec.mode)
                append("\n    ")
            }
        }


        binding.footer.apply {
            // The cast throws ClassCastException if the footer's view is not a MaterialButton.
            val next = nextButton as MaterialButton
            next.text = getText(R.string.add_place_button_send_changes)
            next.setThrottledClickListener(350L) {
                // The button's own context is passed to send.
                viewModel.send(context = next.context)
            }
            val previous = previousButton as MaterialButton
            previous.text = getText(R.string.add_place_button_edit)
            previous.setThrottledClickListener(350L) {
                // Goes back to the info table through the navigation action defined for this
                // destination.
                navigateTo(R.id.action_addPlaceConfirmation_to_addPlaceInfoTable)
            }
        }
    }

}

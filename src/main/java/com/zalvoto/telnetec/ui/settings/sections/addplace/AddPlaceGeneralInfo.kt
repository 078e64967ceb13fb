/*
 * Runs step 2 of the add-place form, where the user enters a name, a description and a state. It
 * shares AddPlaceViewModel with the other form steps, ties each input to a flow in that view model
 * and marks the three required layouts with a red asterisk on their hints. The next button checks
 * all three fields for emptiness and moves on only when no layout shows an error. The previous
 * button returns to the map step.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import actions.AddPlaceActions
import app.telnetec.widget.StateSpinnerAdapter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentAddPlaceFormGeneralBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.configureMultiLine
import ui.util.setThrottledClickListener
import ui.util.showError
import kotlinx.coroutines.flow.MutableStateFlow
import listeners.StateItemClickListener
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.telnetec.input.PlainTextWatcher
import watchers.DescriptionTextWatcher
import watchers.NameTextWatcher

class AddPlaceGeneralInfo : Fragment(R.layout.fragment_add_place_form_general), CompositeBinders {
    private val viewModel by sharedViewModel<AddPlaceViewModel>()

    private val binding by viewBinding(FragmentAddPlaceFormGeneralBinding::bind)

    /**
     * This is a lambda, so viewLifecycleOwner is read only when the binders call it, not while the
     * fragment is being built and has no view yet.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    /**
     * Used for both text fields: bindText links the field to the flow, then a PlainTextWatcher is
     * added with that same flow.
     */
    fun bindTextField(editText: TextView, source: MutableStateFlow<String>) {
        bindText(editText, source)
        editText.addTextChangedListener(PlainTextWatcher(source))
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass of the whole form each time the fragment comes back to the
        // foreground.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setStep(2)

        val requiredFields = listOf(
            binding.tvName,
            binding.tvDescription,
            binding.tvState
        )
        val errorEmptyField =
            getString(R.string.add_place_error_empty_field)

        // The hints are changed in place, and this runs once for each new view.
        requiredFields.forEach { layout ->
            val original = layout.hint
            val ssb = SpannableStringBuilder().apply {
                append(original) // Original hint
                val color = ForegroundColorSpan(Color.RED) // Red color
                // The span covers just the two characters that were added. For a hint of "Name",
                // length is 4, so the span runs from 4 to 6 and covers the space and the asterisk.
                val start = length
                append(" *") // Append red asterisk
                setSpan(color, start, start + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The builder is copied into an immutable SpannedString before it becomes the hint.
            layout.hint = SpannedString(ssb)
        }

        // Create and bind adapter to AutoCompleteTextView
        context?.let { ctx ->
            // Adapter.
            val adapter = StateSpinnerAdapter(ctx)

            // AutoCompleteTextView.
            val spinner = binding.stateDropdown
            spinner.setAdapter(adapter)

            // Bind the selected state from the ViewModel StateFlow.
            val stateFlow = viewModel.placeState
            val errorLayout = binding.tvState
            // The click listener below gets the same flow and the tvState layout, so both
            // selecting an item and validating use the dropdown's error slot.
            bindState(stateFlow, spinner)

            // Handle item selection.
            spinner.setOnItemClickListener(
                StateItemClickListener(spinner, stateFlow, errorEmptyField, errorLayout)
            )

            // Repeated taps closer together than 350 ms are ignored.
            spinner.setThrottledClickListener(350L) {
                AddPlaceActions.handleAction(this)
            }
        }

        // Bind EditText to ViewModel state and add a TextWatcher for changes.
        val nameField = binding.txName
        bindTextField(nameField, viewModel.title)
        nameField.addTextChangedListener(NameTextWatcher(errorEmptyField, binding))
        // Limits the name field to 5 lines, and the callback passes the fragment to
        // AddPlaceActions. The description field gets 6 lines.
        nameField.configureMultiLine(5) {
            AddPlaceActions.handleAction(this)
        }

        // Bind EditText to ViewModel state and add a TextWatcher for changes.
        val descriptionField = binding.txDescription
        bindTextField(descriptionField, viewModel.description)
        descriptionField.addTextChangedListener(DescriptionTextWatcher(errorEmptyField, binding))
        descriptionField.configureMultiLine(6) {
            AddPlaceActions.handleAction(this)
        }

        binding.footer.nextButton.setThrottledClickListener(350L) {
            val input = binding.txName.text
            // All three checks run before the test below, so every empty field shows its message
            // at the same moment.
            input.showError(errorEmptyField, binding.tvName)

            val descriptionText = binding.txDescription.text
            descriptionText.showError(errorEmptyField, binding.tvDescription)

            val dropdown = binding.stateDropdown.text
            dropdown.showError(errorEmptyField, binding.tvState)

            // Moving on depends on showError having turned on isErrorEnabled for each layout whose
            // field is empty.
            val anyError = requiredFields.any { layout -> layout.isErrorEnabled }
            if (!anyError)
                navigateTo(R.id.action_addPlaceGeneralInfo_to_addPlaceKLevel)
        }

        binding.footer.previousButton.setThrottledClickListener(350L) {
            navigateTo(R.id.action_addPlaceGeneralInfo_to_addPlaceMap)
        }
    }

}

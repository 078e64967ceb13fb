/*
 * Shows a bottom sheet that explains five states, each as an accordion with an icon, a title and a
 * description taken from resources. onCreateView inflates the layout and returns its root, and
 * onViewCreated then reads it through the binding delegate and binds every accordion. All five
 * click handlers share one list, and each passes its own accordion to expandOne on that list.
 */
package com.zalvoto.telnetec.ui.dialogs

import accordions.expandOne
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.LayoutStatesDialogBinding

class StateDialogFragment : BottomSheetDialogFragment() {

    /**
     * Built on LayoutStatesDialogBinding::bind, which wraps an already inflated view, so it only
     * works after onCreateView has returned the root.
     */
    private val binding by viewBinding(LayoutStatesDialogBinding::bind)

    /**
     * Inflates with attachToParent false because the fragment framework adds the returned root to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LayoutStatesDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping one accordion collapses the others in this list
        val accordionList = listOf(
            binding.goodState,
            binding.extended,
            binding.caution,
            binding.temporarlyClosed,
            binding.closed,
        )
        // The fragment is attached while onViewCreated runs, so these safe calls on context yield
        // the actual strings.
        binding.goodState.bind(
            R.drawable.circle_state_good,
            context?.getString(R.string.telnetec_state_good),
            description = context?.getString(R.string.state_dialog_informative_good_state_description),
        ) {
            // Passes the same view object that sits in accordionList, so expandOne can find it in
            // that list.
            accordionList.expandOne(binding.goodState)
        }

        binding.extended.bind(
            R.drawable.circle_state_upgraded,
            context?.getString(R.string.telnetec_state_upgraded),
            description = context?.getString(R.string.state_dialog_informative_upgraded_description),
        ) {
            accordionList.expandOne(binding.extended)
        }

        binding.caution.bind(
            R.drawable.circle_state_warning,
            context?.getString(R.string.telnetec_state_caution),
            description = context?.getString(R.string.state_dialog_informative_caution_description),
        ) {
            accordionList.expandOne(binding.caution)
        }

        binding.temporarlyClosed.bind(
            R.drawable.circle_state_temp_closed,
            context?.getString(R.string.telnetec_state_temp_closed),
            description = context?.getString(R.string.state_dialog_informative_temp_closed_description),
        ) {
            accordionList.expandOne(binding.temporarlyClosed)
        }

        binding.closed.bind(
            R.drawable.circle_state_closed,
            context?.getString(R.string.telnetec_state_clausured),
            description = context?.getString(R.string.state_dialog_informative_closed_description),
        ) {
            accordionList.expandOne(binding.closed)
        }
    }
}

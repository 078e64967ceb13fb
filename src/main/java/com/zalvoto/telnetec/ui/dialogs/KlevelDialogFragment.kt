/*
 * Shows a bottom sheet that explains six levels, one expandable entry per level. onCreateView
 * inflates the layout, and the viewBinding delegate then binds to that view for use in
 * onViewCreated. Each entry is filled from string resources. Each entry's click block hands the
 * shared list of entries and the tapped entry to expandOne.
 */
package com.zalvoto.telnetec.ui.dialogs

import accordions.expandOne
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.LayoutKlevelDialogBinding
import com.zalvoto.telnetec.utils.extensions.kLevelDrawable
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding

class KlevelDialogFragment : BottomSheetDialogFragment() {
    /**
     * Binds lazily to the fragment's view, so it is only usable once onCreateView has returned the
     * inflated root, as in onViewCreated.
     */
    private val binding by viewBinding(LayoutKlevelDialogBinding::bind)

    /**
     * Inflates with attachToRoot false because the fragment attaches the returned root to the
     * dialog itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutKlevelDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, k1 to k6 and titleText resolve to fields of the binding.
        with(binding) {
            // All six bindings go in one list so each click block hands the full set to expandOne along
            // with its own entry. A seventh level must be added here as well as bound below.
            val accordionRefs = listOf(k1, k2, k3, k4, k5, k6)

            // Lets link spans in the title text respond to taps; without it they would render but
            // do nothing.
            titleText.movementMethod = LinkMovementMethod.getInstance()

            // Every entry follows one pattern. The icon comes from passing the level's name string
            // to kLevelDrawable. The title is the concat_two_with_guideline format filled with
            // that name and the level's tag. The description is a string resource of its own. If
            // context is null, the icon, title and description arguments become null.
            k1.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k1)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k1), getString(R.string.klevel_dialog_informative_k1_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k1_description),
            ) {
                // binding.k1 is the same object as k1 here, so expandOne receives this entry
                // alongside the full list.
                accordionRefs expandOne binding.k1
            }

            k2.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k2)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k2), getString(R.string.klevel_dialog_informative_k2_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k2_description),
            ) {
                accordionRefs expandOne binding.k2
            }

            k3.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k3)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k3), getString(R.string.klevel_dialog_informative_k3_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k3_description),
            ) {
                accordionRefs expandOne binding.k3
            }

            k4.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k4)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k4), getString(R.string.klevel_dialog_informative_k4_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k4_description),
            ) {
                accordionRefs expandOne binding.k4
            }

            k5.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k5)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k5), getString(R.string.klevel_dialog_informative_k5_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k5_description),
            ) {
                accordionRefs expandOne binding.k5
            }

            // The last of the six entries; its click block reuses the same accordionRefs list as
            // the others.
            k6.bind(
                iconDrawable = context?.getString(R.string.telnetec_level_k6)?.kLevelDrawable(),
                title = context?.getString(R.string.concat_two_with_guideline, getString(R.string.telnetec_level_k6), getString(R.string.klevel_dialog_informative_k6_tag)),
                description = context?.getString(R.string.klevel_dialog_informative_k6_description),
            ) {
                accordionRefs expandOne binding.k6
            }
        }
    }
}

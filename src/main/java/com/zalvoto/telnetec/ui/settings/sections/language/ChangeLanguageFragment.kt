/*
 * Shows the available languages as a list sorted by their localized names, and lets the user save
 * a choice. Each emission from viewModel.getLanguageItems() is re-sorted and handed to a
 * GenericAdapter, whose rows are drawn by bindItems. Tapping a row runs that item's own onClick.
 * The save button's enabled state follows viewModel.enableSaveButton, and clicking it calls
 * onSaveLanguage before leaving the screen.
 */
package com.zalvoto.telnetec.ui.settings.sections.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ui.util.setThrottledClickListener
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import app.ui.bindings.FragmentChangeLanguageBinding
import app.ui.bindings.ItemChangeSettingsBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ViewBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import app.locale.ordering.LocaleItem
import ui.util.applyInsets
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment : Fragment(R.layout.fragment_change_language), ListBinders, ViewBinders {

    private val binding by viewBinding(FragmentChangeLanguageBinding::bind)

    /**
     * A lambda rather than a stored value, because viewLifecycleOwner can only be read once the
     * view exists; reading it earlier throws.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    private val viewModel: ChangeLanguageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets()

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val viewModel = viewModel

        binding.rcLanguages.apply {
            // Sorting runs inside map, so every new list is re-sorted by the label text resolved
            // for the current locale, not by resource id.
            bind(
                flow = viewModel.getLanguageItems()
                    .map { items ->
                        // ordered by the localized language name
                        items.sortedBy { getString(it.labelRes) }
                    },
                GenericAdapter(
                    itemsSame = { old, new -> old.selected == new.selected },
                    binderCallback = ::bindItems,
                    inflater = { parent, viewType ->
                        ItemChangeSettingsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    },
                ),
            )
            // With no item animator, a changed selection is redrawn at once instead of
            // cross-fading.
            itemAnimator = null
        }

        binding.saveButton.apply {
            bindIsEnabled(viewModel.enableSaveButton)
            setThrottledClickListener {
                // The save is requested first, then the screen navigates up.
                viewModel.onSaveLanguage()

                findNavController().navigateUp()
            }
        }
    }

    private fun bindItems(item: LocaleItem, itemBinding: ItemChangeSettingsBinding, position: Int) {
        itemBinding.apply {
            iconView.setImageResource(item.iconRes)
            // If the fragment is no longer attached, context is null and the title is set to null.
            titleView.text = context?.getText(item.labelRes)

            // Only the row whose item has selected set to true shows the selector.
            selectorView.isVisible = item.selected

            root.setThrottledClickListener {
                item.onClick()
            }
        }
    }
}

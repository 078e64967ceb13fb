/*
 * Lists theme choices from the view model and saves the chosen one. onViewCreated binds the view
 * model's themeItems flow to a GenericAdapter whose rows are drawn by bindItems, and a row click
 * calls that item's own onClick. The save button's enabled state follows enableSaveButton. Saving
 * calls onSaveTheme and then pops the back stack, so the save is started before the screen leaves.
 * All click listeners here, except the toolbar's, are throttled to 350 ms.
 */
package com.zalvoto.telnetec.ui.settings.sections.theme

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import app.ui.bindings.FragmentChangeThemeBinding
import app.ui.bindings.ItemChangeSettingsBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ViewBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import model.ThemeItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.util.setThrottledClickListener
import ui.util.ViewUtils

class ChangeThemeFragment :
    Fragment(R.layout.fragment_change_theme),
    ListBinders,
    ViewBinders {

    private val binding by viewBinding(FragmentChangeThemeBinding::bind)
    /**
     * This is a function so that viewLifecycleOwner is read only when it is called; in AndroidX
     * Fragment, reading it before the view exists throws.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }
    private val viewModel: ChangeThemeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setWhiteStatusBarIcons(this)
        binding.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            rcTheme.apply {
                // Rows count as the same item whenever their selected flags match, so any two
                // unselected themes compare as the same.
                bind(
                    flow = viewModel.themeItems,
                    adapter = GenericAdapter<ThemeItem, ItemChangeSettingsBinding>(
                        inflate = { parent, _ ->
                            ItemChangeSettingsBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        },
                        areItemsTheSame = { oldItem, newItem ->
                            oldItem.selected == newItem.selected
                        },
                        bindingBlock = ::bindItems,
                    ),
                )
                // Item animations are turned off, so a change of selection redraws the rows at
                // once.
                itemAnimator = null
            }

            viewModel.apply {
                saveButton.apply {
                    bindIsEnabled(enableSaveButton)
                    setThrottledClickListener(350L) {
                        onSaveTheme()
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun bindItems(item: ThemeItem, itemBinding: ItemChangeSettingsBinding, position: Int) {
        itemBinding.apply {
            iconView.setImageResource(item.iconRes)
            // This context is the fragment's and is null when the fragment is detached; then the
            // icon keeps no tint and the title is set to null.
            val ctx = context
            if (ctx != null) {
                iconView.setColorFilter(
                    ContextCompat.getColor(ctx, R.color.alternative_green),
                    PorterDuff.Mode.SRC_IN
                )
            }
            titleView.text = context?.getText(item.titleRes)

            item.apply {
                selectorView.visibility = if (selected) View.VISIBLE else View.GONE
            }
            root.setThrottledClickListener(350L) { item.onClick() }
        }
    }
}

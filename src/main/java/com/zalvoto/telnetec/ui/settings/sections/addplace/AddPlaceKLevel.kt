/*
 * Runs step three of the add-place form, where five sliders each edit one K-level value held in a
 * view model shared with the other steps. bindSlider links a slider and a MutableStateFlow both
 * ways: a coroutine tied to the view lifecycle copies flow values into the slider, and a change
 * listener writes slider moves back into the flow. The total flow is collected the same way,
 * stored into generalLevel and shown as a whole-number level. The footer buttons move to the next
 * or previous step, and tapping the summary shows a KlevelDialogFragment.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentAddPlaceFormKlevelBinding
import com.zalvoto.telnetec.ui.dialogs.KlevelDialogFragment
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.setThrottledClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPlaceKLevel :
    Fragment(R.layout.fragment_add_place_form_klevel),
    CompositeBinders {
    private val binding by viewBinding(FragmentAddPlaceFormKlevelBinding::bind)

    private val viewModel by sharedViewModel<AddPlaceViewModel>()

    /**
     * Gives viewLifecycleOwner, so collectors end when the view is destroyed rather than the
     * fragment; calling it before the view exists throws.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    fun bindSlider(
        slider: Slider,
        sliderValue: MutableStateFlow<Float>,
    ) {
        val owner = lifecycleOwnerProvider()
        // flowWithLifecycle pauses collection below STARTED and restarts it on return, re-reading
        // the current StateFlow value. Setting slider.value fires the listener below with that
        // same value, and StateFlow ignores equal values, so no loop forms.
        owner.lifecycleScope.launch {
            sliderValue
                .flowWithLifecycle(owner.lifecycle)
                .collect { slider.value = it }
        }

        // Push slider changes back into the flow
        slider.addOnChangeListener { _, value, _ -> sliderValue.value = value }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack sets the step again.
        viewModel.setStep(3)

        // Boton adelante
        binding.footer.nextButton.setThrottledClickListener(350) {
            viewModel.apply {
                navigateTo(R.id.action_addPlaceKLevel_to_addPlaceInfoTable)
            }
        }

        // Boton atras
        binding.footer.previousButton.setThrottledClickListener(350) {
            navigateTo(R.id.action_addPlaceKLevel_to_addPlaceGeneralInfo)
        }

        // Configurar los Sliders
        // Each slider edits the K-level part it is named after (AddPlaceViewModel lists them).

        binding.klevelStrong.applyToSlider {
            bindSlider(
                it,
                viewModel.forceLevel,
            )
        }

        binding.klevelPsico.applyToSlider {
            bindSlider(
                it,
                viewModel.psychologicalLevel,
            )
        } // Slider Psico

        binding.klevelResistance.applyToSlider {
            bindSlider(
                it,
                viewModel.resistanceLevel,
            )
        }

        binding.klevelEquipment.applyToSlider {
            bindSlider(
                it,
                viewModel.equipmentLevel,
            )
        }

        binding.klevelTerrain.applyToSlider {
            bindSlider(
                it,
                viewModel.terrainLevel,
            )
        } // Slider Terreno

        // Slider total

        binding.customKlevelGeneral.difficultyComponent.apply {
            // Un solo flow colector aquí
            val totalFlow = viewModel.sliderTotalFlow

            val owner = lifecycleOwnerProvider()
            owner.lifecycleScope.launch {
                totalFlow
                    .flowWithLifecycle(owner.lifecycle)
                    .collect { value ->
                        val newValue = value.toInt()
                        viewModel.generalLevel.value = newValue.toFloat()
                        setLevel(newValue)
                    }
            }

            binding.txtDifficulty.textSize = 26F
            setFixedIconSize()
        }

        binding.customKlevelGeneral.rootKlevel.setThrottledClickListener(350) {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.supportFragmentManager?.let {
                KlevelDialogFragment()
                    .show(it, "KLEVEL_BOTTOM")
            }
        }
    }
}

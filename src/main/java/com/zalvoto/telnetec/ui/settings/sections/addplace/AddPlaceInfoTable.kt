/*
 * Builds a step of a multi-page add-place form as three accordion sections, whose fields are bound
 * to a view model shared with the other pages. On view creation it records itself as step 4, binds
 * each section's inputs and sets the header for each section. It then turns the footer into a send
 * button and a back button. The view model is shared, so values entered here stay available when
 * moving to another step and back.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.customviews.AccordionType
import app.ui.bindings.FragmentAddPlaceFormInfotableBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.util.setThrottledClickListener

/**
 * Información técnica vía telnetec + detalles específicos
 */
public class AddPlaceInfoTable : Fragment(R.layout.fragment_add_place_form_infotable), CompositeBinders {

    private val binding by viewBinding(FragmentAddPlaceFormInfotableBinding::bind)
    /**
     * sharedViewModel scopes the instance to the host activity, so every form page reads and
     * writes the same fields.
     */
    private val viewModel: AddPlaceViewModel by sharedViewModel()

    /**
     * Uses the view's lifecycle, not the fragment's. The lambda delays the lookup, because
     * viewLifecycleOwner only exists while the view does.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Runs on every resume, including a return from another step, so the page is laid out
            // again and shown from the top.
            root.requestLayout()
            nestedScrollView.scrollTo(0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any binding, so the shared model knows which page is active.
        viewModel.setStep(4)

        binding.run {

            val firstView = firstView
            // Only the first section is opened here. The other two keep their default state until
            // the user taps a header.
            firstView.expand()
            firstView.binding.addPlaceFirstView.txDate.bindIntEditText(viewModel.dateCreated)
            firstView.binding.addPlaceFirstView.txAuthor.bindTextEditText(viewModel.author)
            // Duration goes through a picker binder, unlike the numeric fields around it, which
            // use the int binder.
            firstView.binding.addPlaceFirstView.txDuration.bindPickerEditText(viewModel.routeTime)
            firstView.binding.addPlaceFirstView.txUnevenness.bindIntEditText(viewModel.desnivel)
            firstView.binding.addPlaceFirstView.txLength.bindIntEditText(viewModel.totalLengthKm)

            // Opening one section closes the other two
            firstView.bind(
                R.drawable.ic_timeline,
                firstView.context.getString(R.string.settings_add_place_info_table_technical_characteristics),
                AccordionType.FIRST_VIEW
            ) {
                binding.secondView.collapse()
                binding.thirdView.collapse()
            }



            val secondView = secondView

            // Each row binds a pair from the view model: an enabled flag and the value that goes
            // with it.
            secondView.binding.addPlaceSecondView.infoTableItemCost.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecCostEnabled,
                viewModel.viaTelnetecCostValue
            )

            secondView.binding.addPlaceSecondView.infoTableItemOverhangs.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecDesplomesEnabled,
                viewModel.viaTelnetecDesplomesValue
            )

            secondView.binding.addPlaceSecondView.infoTableItemBridge.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecPuentesEnabled,
                viewModel.viaTelnetecPuentesValue
            )

            secondView.binding.addPlaceSecondView.infoTableItemZipline.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecTirolinaEnabled,
                viewModel.viaTelnetecTirolinaValue
            )

            secondView.binding.addPlaceSecondView.infoTableItemRope.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecCuerdaEnabled,
                viewModel.viaTelnetecCuerdaValue
            )

            secondView.binding.addPlaceSecondView.infoTableItemKids.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecKidsEnabled,
                viewModel.viaTelnetecKidsValue
            )

            // The beginners row passes null for the value, so only its flag is bound.
            secondView.binding.addPlaceSecondView.infoTableItemBeginners.bindAddPlaceInfoTableItemCustomView(
                viewModel.viaTelnetecBeginnerEnabled,
                null
            )


            secondView.bind(
                R.drawable.ic_terrain,
                secondView.context.getString(R.string.settings_add_place_info_table_specific_details),
                AccordionType.SECOND_VIEW
            ) {
                binding.firstView.collapse()
                binding.thirdView.collapse()
            }


            val thirdView = thirdView


            // Free text is bound as plain text, like the author field above.
            thirdView.binding.addPlaceThirdView.txDescription.bindTextEditText(viewModel.otherInfo)
            thirdView.bind(
                R.drawable.ic_info,
                thirdView.context.getString(R.string.settings_add_place_info_table_other_info),
                AccordionType.THIRD_VIEW
            ) {
                binding.firstView.collapse()
                binding.secondView.collapse()
                // After the other sections collapse, focus moves to the description field so the
                // user can type at once.
                binding.thirdView.binding.addPlaceThirdView.tilDescription.requestFocus()
            }

            (footer.nextButton as MaterialButton).run {
                // On this page the footer's next button gets the send label and submits the form
                // instead of advancing.
                this.text = this.context.getString(R.string.add_place_button_send)
                setThrottledClickListener(350L) {
                    // The button's own context is passed to send.
                    viewModel.send(this.context)
                }

            }


            footer.previousButton.run {
                setThrottledClickListener(350L) {
                    // Going back uses the navigation action to addPlaceKLevel. The values already
                    // entered stay in the shared view model.
                    this@AddPlaceInfoTable.navigateTo(R.id.action_addPlaceInfoTable_to_addPlaceKLevel)
                }

            }

        }

    }


}

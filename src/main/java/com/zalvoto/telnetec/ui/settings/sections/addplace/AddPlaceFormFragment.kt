/*
 * Fills the add-place view model, shared with the activity through Koin, from the navigation
 * argument, so one form serves both adding and editing a place. It then wires the toolbar, the
 * back press and three view-model flows to the views. onViewCreated first writes every form field
 * into the view model's state flows, then collects step, isLoading and result only while the view
 * lifecycle is at least started. A back press opens a confirmation dialog until exitConfirmed is
 * set. A successful result moves to the success screen, and an error opens a dialog whose retry
 * calls send again.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvoto.telnetec.BaseFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.common.dialog.showDialog
import com.zalvoto.telnetec.common.dialog.showErrorDialog
import com.zalvoto.telnetec.data.model.Telnetec
import app.ui.bindings.FragmentAddPlaceFormBinding
import ui.util.ViewUtils
import ui.util.enableImmersiveMode
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.utils.extensions.bindMstflState
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.network.ErrorModel
import com.zalvoto.telnetec.utils.extensions.nullIfZero
import com.zalvoto.telnetec.utils.extensions.parseMstflValue
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Holds no form data of its own: each field lives in the view model, so other screens using the
 * same activity-scoped view model see the values written here.
 */
class AddPlaceFormFragment : BaseFragment(R.layout.fragment_add_place_form) {

    private val binding by viewBinding(FragmentAddPlaceFormBinding::bind)
    private val viewModel by sharedViewModel<AddPlaceViewModel>()
    private val navArgs by navArgs<AddPlaceFormFragmentArgs>()

    /**
     * Флаг подтверждения выхода с экрана. Пока он не выставлен, handleBackPressed
     * показывает диалог подтверждения вместо того, чтобы отпустить нажатие "назад".
     */
    private var exitConfirmed = false

    /**
     * Returns true while exit is unconfirmed and the dialog is shown, and false once confirmed.
     * The positive button sets the flag and re-enters this method, which then only logs and
     * returns false, before navigateUp leaves the screen.
     */
    override fun handleBackPressed(): Boolean {
        val hold = !exitConfirmed
        if (!exitConfirmed) {
            context?.showDialog(
                title = R.string.settings_add_place_exit_dialog_title,
                message = R.string.settings_add_place_exit_dialog_description,
                onPositiveButtonClicked = {
                    exitConfirmed = true
                    handleBackPressed()
                    findNavController().navigateUp()
                    it.dismiss()
                },
                onNegativeButtonClicked = { it.dismiss() },
                onItemSelected = {})?.show()
        }
        // Runs on both paths, so a confirmed exit logs true and an unconfirmed one logs false.
        Logger.log("Entered with $exitConfirmed")
        return hold
    }

    /**
     * Order matters here: the fields are written into the view model before any flow is collected,
     * so the first emissions already reflect the argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableImmersiveMode()
        // ADJUST_PAN shifts the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        with(viewModel) {
            // Without a telnetec argument, the form reads from an empty Telnetec rather than from
            // null.
            val telnetec = navArgs.telnetec ?: Telnetec().empty
            // May be null if the fragment is detached; it is passed on to localizeType as is.
            val ctx = context

            // Mode follows the id, not whether an argument was passed, so an argument with an
            // empty id still opens in NEW mode.
            mode.value = if (telnetec.id.isEmpty()) AddPlaceMode.NEW else AddPlaceMode.EDIT
            placeId.value = telnetec.id.ifEmpty { null }

            // nullIfZero turns a zero coordinate into null so the field is left blank rather than
            // showing 0.
            latitude.value = telnetec.lat.nullIfZero()
            longitude.value = telnetec.lon.nullIfZero()
            title.value = telnetec.title.localizeType(ctx, telnetec.type)
            description.value = telnetec.description?.fromLang(localeFlow.value).orEmpty()
            placeState.value = telnetec.state
            // Each level falls back to 1f when klevel or the single level is missing.
            generalLevel.value = telnetec.klevel?.general?.toFloat() ?: 1f
            forceLevel.value = telnetec.klevel?.lForce?.toFloat() ?: 1f
            psychologicalLevel.value = telnetec.klevel?.lPsychological?.toFloat() ?: 1f
            resistanceLevel.value = telnetec.klevel?.lResistance?.toFloat() ?: 1f
            equipmentLevel.value = telnetec.klevel?.lEquipment?.toFloat() ?: 1f
            terrainLevel.value = telnetec.klevel?.lTerrain?.toFloat() ?: 1f

            dateCreated.value = telnetec.dateCreated
            author.value = telnetec.author.orEmpty()
            routeTime.value = telnetec.routeTime
            desnivel.value = telnetec.desnivel

            // Divides by 1000 and truncates, so 2500 becomes 2.5 and then 2.
            totalLengthKm.value = telnetec.totalLenght?.let { (it / 1000f).toInt() }
            bindMstflState(telnetec.cost, viaTelnetecCostValue, viaTelnetecCostEnabled)
            bindMstflState(telnetec.desplomes, viaTelnetecDesplomesValue, viaTelnetecDesplomesEnabled)
            bindMstflState(telnetec.puentes, viaTelnetecPuentesValue, viaTelnetecPuentesEnabled)
            bindMstflState(telnetec.tirolina, viaTelnetecTirolinaValue, viaTelnetecTirolinaEnabled)
            parseMstflValue(telnetec.cuerda, viaTelnetecCuerdaValue, viaTelnetecCuerdaEnabled)
            parseMstflValue(telnetec.kids, viaTelnetecKidsValue, viaTelnetecKidsEnabled)
            // Beginner passes null for the value flow, so only its enabled flag is bound.
            parseMstflValue(telnetec.beginner, null, viaTelnetecBeginnerEnabled)

            // The edit title depends on the argument being present, independently of the mode
            // chosen above.
            if (navArgs.telnetec != null) {
                binding.toolbar.title = getString(R.string.settings_edit_place_title)
            }
        } // with

        val telnetec = navArgs.telnetec

        // The return value is ignored here; only the dialog side effect matters.
        binding.toolbar.setNavigationOnClickListener { handleBackPressed() }

        // Maps the step onto 0–100 with integer maths: step 3 gives 300/5 = 60, and step 6 gives
        // 120, which is clamped to 100.
        viewModel.step
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.progress.progress = it.times(100).div(5).coerceIn(0, 100) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Resets the shared UI state to Loading each time the view is created.
        viewModel.mutableUiState.value = Resource.Loading()

        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ViewUtils.setVisible(binding.progressBar, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.result
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is Resource.Loading<*> -> Unit
                    is Resource.Success<*> -> navigateTo(R.id.action_addPlaceForm_to_successFragment)
                    is Resource.Error<*> -> {
                        // Only these two exact messages map to specific models; any other text,
                        // including null, gives OTHER.
                        val errorModel = when (uiState.message) {
                            "NO_INTERNET_CONNECTION" -> ErrorModel.NO_INTERNET_CONNECTION
                            "EMPTY_DATABASE" -> ErrorModel.EMPTY_DATABASE
                            else -> ErrorModel.OTHER
                        }
                        // With no context attached, the error is dropped without a dialog.
                        context?.let { ctx ->
                            ctx.showErrorDialog(
                                blockToExecuteWhenTryAgainButtonClicked = { viewModel.send(ctx) },
                                errorModel = errorModel
                            )
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    } // onViewCreated

}

/** [bindMstflState] with the value first, as this form calls it next to [parseMstflValue]. */
private fun bindMstflState(value: Int?, mstflText: MutableStateFlow<Int?>, mstflCheckbox: MutableStateFlow<Boolean>) =
    value.bindMstflState(mstflText, mstflCheckbox)

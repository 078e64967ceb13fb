/*
 * Holds back the activity's first frame until the shared view model leaves its loading state, then
 * removes itself, so the setup below runs at most once. When the wizard is opening, or was already
 * open on the very first pass, it hides the screen and bottom navigation and swaps the nav host to
 * the wizard graph.
 */
package com.zalvoto.telnetec.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.NavHostFragment
import com.zalvoto.telnetec.R
import ui.util.hide
import timber.log.Timber
import kotlin.jvm.internal.Ref

class WizardPreDrawListener(
    val activity: MainActivity,
    val firstPreDraw: Ref.BooleanRef,
    val rootView: View
): ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {

        with(activity) {
            val wizardState = viewModel.wizardState.value
            // The flag is cleared on every pass, loading passes included, so OPEN counts as a
            // restore only on the first pass: OPEN first gives true, while LOADING_STATE then OPEN
            // gives false.
            val restoredFromWizardFlow = firstPreDraw.element && wizardState == SharedViewModel.WizardState.OPEN
            firstPreDraw.element = false
            Timber.d("WIZARD $wizardState")

            // Hold back drawing until the wizard state is known
            if(wizardState == SharedViewModel.WizardState.LOADING_STATE) {
                return false
            }

            val showingWizard = wizardState == SharedViewModel.WizardState.OPENING || restoredFromWizardFlow

            rootView.viewTreeObserver.removeOnPreDrawListener(this@WizardPreDrawListener)

            if (showingWizard) {
                binding.activityNavHost.setVisibility(View.INVISIBLE)
                binding.bottomNavigationView.run {
                    hide()

                    val navHostFragment = activity.supportFragmentManager
                        .findFragmentById(navHostId) as? NavHostFragment
                    val navController = navHostFragment?.navController

                    val wizardGraph = navController?.navInflater?.inflate(R.navigation.wizard_graph)
                    if (wizardGraph != null) {
                        navHostFragment?.navController?.setGraph(wizardGraph, null)
                    }

                    viewModel.wizardFlow.value = SharedViewModel.WizardState.OPEN
                    // The nav host stays invisible for 300 ms after the graph swap.
                    binding.activityNavHost.postDelayed({
                        binding.activityNavHost.setVisibility(View.VISIBLE)
                    }, 300L)
                }
            }
            return true
        }
    }
}

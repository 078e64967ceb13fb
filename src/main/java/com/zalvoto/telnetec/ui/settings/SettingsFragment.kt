/*
 * Settings screen that wires each row of the settings grid to an action: moving to another screen,
 * opening the system app-details page, sharing a link, opening the store listing, or confirming a
 * database wipe through a dialog. Every row uses a throttled click listener, with a 350 ms window
 * for most rows and 500 ms for sharing. The confirmation dialog is kept in a field so that
 * onDestroy can close it. The add-place row is shown or hidden from a view model flag that is read
 * once, when the view is created.
 */
package com.zalvoto.telnetec.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.dialog.showDialog
import com.zalvoto.telnetec.databinding.FragmentSettingsBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.zalvoto.telnetec.utils.intents.generateShareDeepLink
import com.zalvoto.telnetec.utils.intents.openPlayStoreListing
import com.zalvoto.telnetec.utils.intents.shareApp
import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.utils.extensions.navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.transition.MaterialFadeThrough
import ui.util.ViewUtils

class SettingsFragment : Fragment(R.layout.fragment_settings) {
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    val viewModel: SettingsViewModel by viewModel()

    /**
     * Assigned only when the restore row is tapped, and each tap replaces it, so onDestroy
     * dismisses only the most recent dialog.
     */
    lateinit var dialog: AlertDialog

    override fun onDestroy() {
        // The isInitialized check is needed because reading a lateinit property that was never
        // assigned throws, which is the case whenever the restore row was never tapped.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()

        // Returns before any listener is set if the fragment has no context, and the later lambdas
        // reuse this captured context.
        val context = context ?: return
        val settingsContent = binding.layoutSettingsGrid

        ViewUtils.setThrottledClickListener(settingsContent.lyLanguage, 350) {
            NavigationUtils.navigate(this, R.id.action_settingsFragment_to_changeLanguageFragment)
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyDarkMode, 350) {
            NavigationUtils.navigate(this, R.id.action_settingsFragment_to_changeThemeFragment)
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyRestore, 350) {
            this.context?.let {
                dialog = it.showDialog(
                    titleRes = R.string.settings_dialog_title_delete,
                    messageRes = R.string.settings_dialog_message_delete,
                    onPositiveClickListener = { dialog ->
                        viewModel.deleteAllFerratasFromDb()
                        this@SettingsFragment.view?.let { view ->
                            val snackbar = Snackbar.make(
                                view,
                                getString(R.string.settings_snackbar_on_restore_msg),
                                Snackbar.LENGTH_LONG
                            )
                            // Anchors the snackbar to the bottom navigation bar so it appears
                            // above it. If the activity or the view is not found, null is passed.
                            snackbar.setAnchorView(
                                activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                            )
                            snackbar.show()
                        }
                        dialog.dismiss()
                    },
                    onNegativeClickListener = { dialog -> dialog.dismiss() },
                    onItemSelected = {},
                ).also { dialog ->
                    dialog.show()
                }
            }
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyLocation, 350) {
            // Builds an intent for the system details page of the app with the literal package
            // name, where the user can change its permissions.
            val settingsIntent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts(
                    "package",
                    "com.zalvoto.telnetec",
                    null
                )
            }
            context.startActivity(settingsIntent)
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyAddPlace, 350) {
            NavigationUtils.navigate(this, R.id.action_settingsFragment_to_addPlaceForm)
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyShareApp, 500) {
            // The sending flag is set before link generation starts, and both callbacks clear it.
            // On failure, sharing still goes ahead with a null link, so the user can share in
            // either case.
            viewModel.setSending(true)
            context.generateShareDeepLink(
                onSuccess = { inviteLink ->
                    viewModel.setSending(false)
                    context.shareApp(inviteLink)
                },
                onFailure = {
                    viewModel.setSending(false)
                    context.shareApp(null)
                }
            )
        }
        ViewUtils.setThrottledClickListener(settingsContent.lySendFeedback, 350) {
            NavigationUtils.navigate(this, R.id.action_settingsFragment_to_sendFeedbackFragment)
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyRateApp, 350) {
            context.openPlayStoreListing()
        }
        ViewUtils.setThrottledClickListener(settingsContent.lyAboutUs, 350) {
            NavigationUtils.navigate(this, R.id.action_settingsFragment_to_aboutUsFragment)
        }

        Logger.log("LOG: isAddOrEditPlaceEnabled: ${viewModel.isAddPlaceEnabled}")
        // Visibility is set only here, so a later change to isAddPlaceEnabled has no effect until
        // the view is created again.
        ViewUtils.setVisible(settingsContent.lyAddPlace, viewModel.isAddPlaceEnabled)
    }
}

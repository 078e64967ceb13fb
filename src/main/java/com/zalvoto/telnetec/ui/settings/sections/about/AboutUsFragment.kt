/*
 * Shows the about screen. It wires the toolbar back arrow to navigate up, configures an
 * about-libraries list with app name, description, icon, version and licenses, and places that
 * library's fragment into the frame container.
 */
package com.zalvoto.telnetec.ui.settings.sections.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentAboutUsBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.setupFragment

class AboutUsFragment : Fragment(R.layout.fragment_about_us) {

    private val binding by viewBinding(FragmentAboutUsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragment(this)

        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        val builder = LibsBuilder()
            .withAboutAppName(getString(R.string.settings_about_us_app_title))
            .withAboutIconShown(true)
            .withVersionShown(false)
            .withShowLoadingProgress(true)
            .withLicenseShown(true)
            .withAboutVersionShown(true)
            .withAboutVersionShownName(true)
            .withAboutVersionShownCode(true)
            .withAboutDescription(getString(R.string.settings_about_us_app_description))
        // The builder travels in the arguments bundle rather than a constructor, so it is kept
        // when the system recreates the fragment.
        val fragment = LibsSupportFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", builder)
            }
        }

        // Uses the parent manager, so each call of onViewCreated swaps a fresh library fragment in
        // place of whatever the container holds.
        parentFragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
            .commit()

    }

}

/*
 * Shows a success screen whose only action is the toolbar, which closes it by popping the back
 * stack. The status bar icons are set to white when the view is created.
 */
package com.zalvoto.telnetec.ui.settings.sections.success

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvoto.telnetec.BaseFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentSuccessBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.setThrottledClickListener
import ui.util.ViewUtils

class SuccessFragment : BaseFragment(R.layout.fragment_success) {

    private val binding by viewBinding(FragmentSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setWhiteStatusBarIcons(this)

        binding.apply {
            // Repeated clicks within 350 ms are ignored, so a double tap pops at most once.
            toolbar.setThrottledClickListener(350L) {
                findNavController().popBackStack()
            }
        }
    }
}

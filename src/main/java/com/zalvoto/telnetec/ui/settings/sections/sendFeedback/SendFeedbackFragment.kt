/*
 * Shows a feedback form, sends its text through SettingsViewModel and then swaps the form for a
 * success or error panel. onViewCreated sets up the views in bind and starts two collectors tied
 * to the view lifecycle. The feedback result flow picks which panel showFeedbackResultLayout fills
 * in, while the sending flow locks the inputs and shows progress through showSendingState. The
 * send and retry buttons both go through submitFeedback, which passes the current message text to
 * the view model.
 */
package com.zalvoto.telnetec.ui.settings.sections.sendFeedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.inputmethod.EditorInfo
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentSendFeedbackBinding
import com.zalvoto.telnetec.ui.settings.SettingsViewModel
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.zalvoto.telnetec.utils.intents.startChooser
import app.ui.input.TextLengthWatcher
import ui.util.hideKeyboard
import ui.util.initKeyboard
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zalvoto.telnetec.common.Resource
import ui.util.BoldLinkSpan
import ui.util.disable
import ui.util.hide
import ui.util.onImeAction
import ui.util.setEnabledWithAlpha
import ui.util.setThrottledClickListener
import ui.util.setVisible
import ui.util.show

/**
 * Fragment used for send feedback to devs
 * **/
class SendFeedbackFragment : Fragment(R.layout.fragment_send_feedback) {

    private val settingsViewModel by viewModel<SettingsViewModel>()
    private val binding by viewBinding(FragmentSendFeedbackBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKeyboard()
        bind()

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting when the view drops below STARTED and resumes
                // when it returns, so the panels are never updated while the view is in the
                // background.
                settingsViewModel.feedbackResultState.flowWithLifecycle(owner.lifecycle)
                    .collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                showFeedbackResultLayout(true)
                            }
                            is Resource.Error -> {
                                showFeedbackResultLayout(false)
                            }
                            else -> { }
                        }
                    }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                settingsViewModel.sendingState.flowWithLifecycle(owner.lifecycle)
                    .collect { value -> showSendingState(value) }
            }
        }
        // Collection only begins once the view reaches STARTED, after this line has run. So the
        // collector first sees Idle rather than a Success or Error left in the shared view model
        // from an earlier visit.
        settingsViewModel.mutableFeedbackResultState.value = Resource.Idle()
    }


    private fun bind() = with(binding) {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        sendButton.setThrottledClickListener(350L) {
            submitFeedback()
        }

        // This only sets the number the counter shows as its maximum. It does not by itself stop
        // the user typing past 400 characters.
        textInputLayout.counterMaxLength = 400

        // Retry resends whatever text is still in textMsg. The form is only hidden after a result,
        // so its text is kept.
        responseLayout.retryButton.setThrottledClickListener(350L) {
            submitFeedback()
        }
        textMsg.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // IME action "done" hides the keyboard
            onImeAction(EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
            }
            addTextChangedListener(TextLengthWatcher(binding))
        }

        // With no context the footer keeps its layout text and gets no link.
        context?.let { ctx ->
            msgFooter.apply {
                // Without LinkMovementMethod, taps on the clickable span would not reach it.
                movementMethod = LinkMovementMethod.getInstance()

                val fullText =
                    getString(R.string.settings_send_feedback_footer_msg)
                val linkText =
                    getString(R.string.settings_send_feedback_footer_msg_link_text)

                // Tapping the link opens a chooser for apps that handle mailto URIs.
                val linkClickSpan = BoldLinkSpan(ctx.getColor(R.color.primary_light)) {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SENDTO
                        data = Uri.parse("mailto:feedback@mail.example")
                    }
                    startChooser(intent, ctx)
                }

                val spannable = SpannableString(fullText)
                // For example, if fullText is "Write to us" and linkText is "us", then start is 9
                // and end is 11, so only "us" becomes the link.
                val start = fullText.indexOf(linkText)
                val end = start + linkText.length

                // indexOf returns -1 when the link text is missing from the full text. In that
                // case no span is set and the footer shows plain text.
                if (start >= 0 && start <= end)
                    spannable.setSpan(
                        linkClickSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                text = spannable
            }
        }
    }


    /**
     * Called when user clicked send
     * or retry to resend
     * */
    private fun submitFeedback() {
        val binding = binding
        // If the fragment is detached, context is null and nothing is sent.
        context?.let { context ->
            settingsViewModel.sendFeedback(context, binding.textMsg.text.toString())
        }
    }

    private fun showFeedbackResultLayout(isSuccess: Boolean) = with(binding) {
        val responseLayout = responseLayout

        // The form is hidden in both cases, so only the response panel is visible afterwards.
        preSendLayout.hide()
        if (isSuccess) {
            // On success the back arrow becomes a close icon, since there is nothing left to
            // retry.
            toolbar.setNavigationIcon(R.drawable.ic_close)

            responseLayout.title.text = getText(R.string.setting_send_feedback_send_successfully_title)
            responseLayout.icon.setImageResource(
                R.drawable.ic_send_success
            )
            responseLayout.message.text =
                getText(R.string.setting_send_feedback_send_successfully)

            responseLayout.retryButton.hide()
        } else {
            responseLayout.title.text = getText(R.string.setting_send_feedback_send_error_title)

            responseLayout.icon.setImageResource(
                R.drawable.ic_network_error
            )
            responseLayout.message.text =
                getText(R.string.setting_send_feedback_send_error)

            responseLayout.retryButton.show()
        }
        responseLayout.root.show()
    }

    private fun showSendingState(isSending: Boolean) = with(binding) {
        // Every value toggles the input field, the retry button and both progress bars together.
        // The send button is only ever disabled here.
        textInputLayout.setEnabledWithAlpha(!isSending)

        if (isSending) {
            sendButton.disable()
        }
        responseLayout.retryButton.setEnabledWithAlpha(!isSending)

        progressBarButton.setVisible(isSending)
        responseLayout.progressBar.setVisible(isSending)
    }
}

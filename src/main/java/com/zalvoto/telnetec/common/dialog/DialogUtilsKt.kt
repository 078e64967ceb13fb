package com.zalvoto.telnetec.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.utils.extensions.network.ErrorModel

/**
 * Shows the dialog immediately. Retry runs blockToExecuteWhenTryAgainButtonClicked and the
 * negative button only dismisses.
 */
fun Context.showErrorDialog(
    blockToExecuteWhenTryAgainButtonClicked: () -> Unit,
    errorModel: ErrorModel
) {
    showDialog(
        titleRes = R.string.setting_send_feedback_send_error_title,
        messageRes = errorModel.messageRes,
        positiveRes = R.string.dialog_button_retry,
        hideNegative = false,
        onPositiveClick = { _ -> blockToExecuteWhenTryAgainButtonClicked() },
        onNegativeClick = { dialog -> dialog.dismiss() },
        optionalOnItemClick = {}
    ).show()
}

/**
 * Builds a dialog with this context.
 *
 * The screens name the same parts differently, so each is taken under any of its names:
 * title: titleRes / title / titleId; message: messageRes / message / messageId / descriptionId;
 * custom view: view / customView; positive button: onPositiveClick / onPositiveClickListener /
 * onPositiveButtonClicked / onPositive / positiveAction; negative button: onNegativeClick /
 * onNegativeClickListener / onNegativeButtonClicked / onNegative / negativeAction; list items:
 * optionalOnItemClick / onItemSelected. A mandatory dialog ([isMandatory]) cannot be cancelled;
 * with [autoDismiss] false the buttons only run their actions and the dialog stays until an
 * action dismisses it.
 */
fun Context.showDialog(
    titleRes: Int? = null,
    messageRes: Int? = null,
    cancelable: Boolean = true,
    positiveRes: Int = R.string.settings_dialog_positive,
    negativeRes: Int = R.string.settings_dialog_negative,
    hideNegative: Boolean = false,
    view: View? = null,
    onPositiveClick: ((DialogInterface) -> Unit)? = null,
    onNegativeClick: ((DialogInterface) -> Unit)? = null,
    optionalItemsList: Array<String> = emptyArray(),
    optionalOnItemClick: ((Int) -> Unit)? = null,
    title: Int? = null,
    titleId: Int? = null,
    message: Int? = null,
    messageId: Int? = null,
    descriptionId: Int? = null,
    customView: View? = null,
    onPositiveClickListener: ((DialogInterface) -> Unit)? = null,
    onPositiveButtonClicked: ((DialogInterface) -> Unit)? = null,
    onPositive: ((DialogInterface) -> Unit)? = null,
    positiveAction: ((DialogInterface) -> Unit)? = null,
    onNegativeClickListener: ((DialogInterface) -> Unit)? = null,
    onNegativeButtonClicked: ((DialogInterface) -> Unit)? = null,
    onNegative: ((DialogInterface) -> Unit)? = null,
    negativeAction: ((DialogInterface) -> Unit)? = null,
    onItemSelected: ((Int) -> Unit)? = null,
    isMandatory: Boolean = false,
    autoDismiss: Boolean = true,
): AlertDialog {
    val titleText = requireNotNull(titleRes ?: title ?: titleId) { "showDialog needs a title" }
    val messageText = messageRes ?: message ?: messageId ?: descriptionId
    val contentView = view ?: customView
    val positive = onPositiveClick ?: onPositiveClickListener ?: onPositiveButtonClicked ?: onPositive ?: positiveAction
    val negative = onNegativeClick ?: onNegativeClickListener ?: onNegativeButtonClicked ?: onNegative ?: negativeAction
    val itemClick = optionalOnItemClick ?: onItemSelected

    // Returns the dialog without showing it, so callers must call show() themselves.
    val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog).apply {
        setTitle(titleText)
        setCancelable(cancelable && !isMandatory)
        // A null positive action still shows the button; pressing it only closes the dialog.
        setPositiveButton(positiveRes) { dialog, _ -> positive?.invoke(dialog) }
        // With hideNegative set, no negative button is added and its action is never called.
        if (!hideNegative) {
            setNegativeButton(negativeRes) { dialog, _ -> negative?.invoke(dialog) }
        }
        // A null message leaves the dialog with no message line.
        messageText?.let { setMessage(it) }
        if (optionalItemsList.isNotEmpty()) {
            setItems(optionalItemsList) { _, which -> itemClick?.invoke(which) }
        }
        contentView?.let { setView(it) }
    }.create()

    if (!autoDismiss) {
        // The buttons' own listeners replace the builder's, so pressing one does not close the
        // dialog by itself.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { positive?.invoke(dialog) }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { negative?.invoke(dialog) }
        }
    }
    return dialog
}

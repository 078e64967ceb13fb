package com.zalvoto.telnetec.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.utils.extensions.network.ErrorModel

/**
 * Shows the dialog immediately. Retry runs onPositiveClick and the negative button only dismisses.
 */
fun showErrorDialog(
    context: Context,
    onPositiveClick: () -> Unit,
    model: ErrorModel
) {
    showDialog(
        context = context,
        titleRes = R.string.setting_send_feedback_send_error_title,
        messageRes = model.messageRes,
        positiveRes = R.string.dialog_button_retry,
        hideNegative = false,
        onPositiveClick = { _ -> onPositiveClick() },
        onNegativeClick = { dialog -> dialog.dismiss() },
        optionalOnItemClick = {}
    ).show()
}

fun showDialog(
    context: Context,
    titleRes: Int,
    messageRes: Int? = null,
    cancelable: Boolean = true,
    positiveRes: Int = R.string.settings_dialog_positive,
    negativeRes: Int = R.string.settings_dialog_negative,
    hideNegative: Boolean = false,
    view: View? = null,
    onPositiveClick: ((DialogInterface) -> Unit)?,
    onNegativeClick: (DialogInterface) -> Unit,
    optionalItemsList: Array<String> = emptyArray(),
    optionalOnItemClick: (Int) -> Unit = {}
): AlertDialog {
    // Returns the dialog without showing it, so callers must call show() themselves.
    return MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog).apply {
        setTitle(titleRes)
        setCancelable(cancelable)
        // A null onPositiveClick still shows the button; pressing it only closes the dialog.
        setPositiveButton(positiveRes) { dialog, _ -> onPositiveClick?.invoke(dialog) }
        // With hideNegative set, no negative button is added and onNegativeClick is never called.
        if (!hideNegative) {
            setNegativeButton(negativeRes) { dialog, _ -> onNegativeClick(dialog) }
        }
        // A null messageRes leaves the dialog with no message line.
        messageRes?.let { setMessage(it) }
        if (optionalItemsList.isNotEmpty()) {
            setItems(optionalItemsList) { _, which -> optionalOnItemClick(which) }
        }
        view?.let { setView(it) }
    }.create()
}

/**
 * [showErrorDialog] in the form the screens call it: on this context, retry runs
 * blockToExecuteWhenTryAgainButtonClicked.
 */
@JvmName("showErrorDialogOnContext")
fun Context.showErrorDialog(
    blockToExecuteWhenTryAgainButtonClicked: () -> Unit,
    errorModel: ErrorModel
) = showErrorDialog(this, blockToExecuteWhenTryAgainButtonClicked, errorModel)

/**
 * [showDialog] in the form the screens call it: on this context.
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

    val dialog = showDialog(
        context = this,
        titleRes = titleText,
        messageRes = messageText,
        cancelable = cancelable && !isMandatory,
        positiveRes = positiveRes,
        negativeRes = negativeRes,
        hideNegative = hideNegative,
        view = contentView,
        onPositiveClick = positive,
        onNegativeClick = { dialog -> negative?.invoke(dialog) },
        optionalItemsList = optionalItemsList,
        optionalOnItemClick = { which -> itemClick?.invoke(which) }
    )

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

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
        view?.let { setView(it) }
    }.create()
}

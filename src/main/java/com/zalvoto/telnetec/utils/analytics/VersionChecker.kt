package com.zalvoto.telnetec.utils.analytics

import android.content.Context
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.dialog.showDialog
import com.zalvoto.telnetec.utils.intents.openPlayStoreListing

/**
 * Extracts the version number from the given string and removes the dots.
 *
 */
fun extractVersion(version: String): String {
        // Only the first x.y.z match is used, e.g. "v1.2.3 (45)" gives "123". With no such match
        // the result is an empty string.
        val regex = "[0-9]+\\.[0-9]+\\.[0-9]+".toRegex()
        return regex.find(version)?.value?.replace(".", "") ?: ""
    }

/**
 * Displays the update dialog.
 *
 * @param isMandatory Whether the update is mandatory.
 */
fun showUpdateDialog(context: Context, isMandatory: Boolean) =
    context.showDialog(
        titleId = R.string.dialog_update_version_title,
        messageId = if (isMandatory) R.string.dialog_update_available_message_mandatory else R.string.dialog_update_available_message_optional,
        isMandatory = isMandatory,
        positiveAction = {
            context.openPlayStoreListing()
            it.dismiss()
        },
        negativeAction = {
            if (!isMandatory) it.dismiss()
        },
        onItemSelected = {},
        autoDismiss = false,
    )

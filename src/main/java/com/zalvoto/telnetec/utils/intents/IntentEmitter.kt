/*
 * Builds view and share intents, and asks Firebase Dynamic Links to shorten long deep links. The
 * two link builders assemble a long link string and pass it to shortLinkAsync. They return at
 * once, and the short link or the failure text arrives later through the caller's callbacks. The
 * text-share helpers build a message from string resources plus a link. They all launch through
 * the top-level startChooser, which wraps the intent in a system chooser titled from resources.
 */
package com.zalvoto.telnetec.utils.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.model.TelnetecDeepLink
import com.zalvoto.telnetec.utils.Logger
import java.net.URLEncoder

fun startChooser(intent: Intent, context: Context) {
    context.startActivity(
        Intent.createChooser(
            intent,
            context.getString(R.string.msg_intent_chooser_title)
        )
    )
}

/**
 * Generates a deep link that points to a specific detail
 */
fun shareTelnetecDetail(
    deepLink: TelnetecDeepLink,
    onShareSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    // On failure, onError receives the exception message as text, which is the word "null" when
    // the exception carries none.
    FirebaseDynamicLinks.getInstance().shortLinkAsync {
        // Title and description are form-encoded so spaces or ampersands cannot split the query;
        // for example, "Via Ferrata" becomes "Via+Ferrata". A null linkImg falls back to the
        // default header image.
        val url =
            "https://links.example/?link=https://links.example/viaferrata/${deepLink.id}&apn=com.zalvoto.telnetec&afl=https://play.google.com/store/apps/details?id=com.zalvoto.telnetec&ofl=https://play.google.com/store/apps/details?id=com.zalvoto.telnetec&st=${
                URLEncoder.encode(
                    deepLink.title,
                    "utf-8"
                )
            }&sd=${
                URLEncoder.encode(
                    deepLink.description,
                    "utf-8"
                )
            }&si=${deepLink.linkImg
                ?: "https://images.example/header.png"}"

        longLink = Uri.parse(url)
    }.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
        // This runs on the main thread through TaskExecutors.MAIN_THREAD, so onShareSuccess may update
        // the UI directly.
        onShareSuccess.invoke(it.shortLink.toString())
        Logger.fineLog("FLOW CHART LINK: ${it.previewLink}")
    }.addOnFailureListener { onError(it.message.toString()) }
}

/**
 * Generates a deep link that points to the share view of the app
 */
fun Context.generateShareDeepLink(
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
) {
    // Inside the builder lambda, this refers to the builder, so the Context is captured first for
    // the getString calls.
    val context = this
    FirebaseDynamicLinks.getInstance().shortLinkAsync {
        // Same shape as the detail link, but with a fixed share path and the title and description
        // taken from string resources.
        longLink =
            Uri.parse("https://links.example/?link=https://links.example/share&apn=com.zalvoto.telnetec&afl=https://play.google.com/store/apps/details?id=com.zalvoto.telnetec&ofl=https://play.google.com/store/apps/details?id=com.zalvoto.telnetec&st=${URLEncoder.encode(context.getString(R.string.app_name_release), "utf-8")}&sd=${URLEncoder.encode(context.getString(R.string.settings_about_us_app_description), "utf-8")}&si=https://images.example/header.png")
    }.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
        onSuccess.invoke(it.shortLink.toString())
        Logger.fineLog("FLOW CHART LINK: ${it.previewLink}")
    }.addOnFailureListener { onFailure(it.message.toString()) }
}

/**
 * Utility function to create a [Intent] to open a specific url
 */
fun createViewIntent(link: String) = Intent().apply {
    action = Intent.ACTION_VIEW
    data = Uri.parse(link)
}

/**
 * Will open the app page in the play store
 */
fun Context.openPlayStoreListing() {
    val context = this
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse("https://play.google.com/store/apps/details?id=com.zalvoto.telnetec")
    }
    // Going through the chooser lets the user pick which app opens the listing.
    startChooser(intent, context)
}

/**
 * Will open a sharing intent so that the user can share the app.
 *
 * @param linkToApp a link to download the app
 */
fun Context.shareApp(linkToApp: String?) {
    val context = this
    val messageFormat = context.resources.getString(R.string.intent_share_app_message)
    val defaultMessage = context.resources.getString(R.string.intent_share_telnetec_app_message)
    // When no link is given, the default message is paired with the Play Store listing.
    val message =
        if (linkToApp != null) "$messageFormat $linkToApp" else "$defaultMessage https://play.google.com/store/apps/details?id=com.zalvoto.telnetec"

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    startChooser(shareIntent, context)
}

/**
 * Its inner call resolves to the top-level startChooser because it passes an Intent and a Context.
 * The title is used only when link is null, so with a link the title is dropped.
 */
fun Context.startChooser(title: String = "", link: String? = null) {
    val context = this
    val messageFormat = context.resources.getString(R.string.intent_share_detail_telnetec_message)
    val discoverThis = context.resources.getString(R.string.intent_share_detail_telnetec_discover)
    val message =
        if (link != null) "$messageFormat $discoverThis $link" else "$messageFormat $title $discoverThis https://play.google.com/store/apps/details?id=com.zalvoto.telnetec"

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    startChooser(shareIntent, context)
}

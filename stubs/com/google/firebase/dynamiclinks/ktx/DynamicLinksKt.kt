// Stand-in for firebase-dynamic-links-ktx's shortLinkAsync (not served): hands on to the real firebase-dynamic-links 18.0.0 builder.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

/**
 * The block's receiver: setting longLink sets it on the library's DynamicLink.Builder (which has a
 * setter but no getter, so Kotlin gives it no property).
 */
class ShortLinkBuilder internal constructor(private val builder: DynamicLink.Builder) {
    var longLink: Uri? = null
        set(value) {
            field = value
            if (value != null) builder.setLongLink(value)
        }
}

/**
 * Builds a short dynamic link from what the block sets, through the library's builder.
 */
fun FirebaseDynamicLinks.shortLinkAsync(init: ShortLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    ShortLinkBuilder(builder).init()
    return builder.buildShortDynamicLink()
}

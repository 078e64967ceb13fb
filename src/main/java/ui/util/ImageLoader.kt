/*
 * Loads a remote image into an ImageView with Glide after rewriting "http:" to "https:". The
 * extension picks the request manager by hand. Off the main thread it uses the application's
 * manager. Otherwise it uses the support or platform fragment whose root view encloses this
 * ImageView, then the hosting activity, then the application. The request then follows that
 * owner's lifecycle. The ImageLoader object lets Glide.with(view) choose the manager itself and
 * adds a center crop with rounded corners.
 */
package ui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.util.Util
import com.zalvoto.telnetec.R
import java.util.Objects

/**
 * Extension function [load] that loads the image at [url] into this [ImageView] with Glide.
 *
 * The request manager is picked from the fragment or activity that hosts this view,
 * "http:" URLs are requested over "https:" and [defaultImageRes] is used as placeholder.
 */
fun ImageView.load(
    url: String? = null,
    defaultImageRes: Int? = null,
    transparentBack: Boolean = true,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DATA
) {

    /*
     * If no default image res is specified it is set to "light_black"
     */
    val default = defaultImageRes ?: R.color.light_black

    // Every occurrence of "http:" is rewritten, not only the scheme, and a null url stays null and
    // is passed to load unchanged.
    val imageUrl = url?.replace("http:", "https:")

    val viewContext = context
    // A null context throws NullPointerException with this message before any request is built.
    Objects.requireNonNull(
        viewContext,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val retriever = Glide.get(viewContext).requestManagerRetriever
    Objects.requireNonNull(retriever)

    // Picks the request manager of the fragment or activity that hosts this view
    val requestManager = if (Util.isOnBackgroundThread()) {
        retriever.get(context.applicationContext)
    } else {
        Objects.requireNonNull(context, "Unable to obtain a request manager for a view without a Context")
        val activity = GlideInternals.findActivity(context)
        if (activity != null) {
            if (activity is FragmentActivity) {
                val tempViewToSupportFragment = GlideInternals.tempViewToSupportFragment(retriever)
                // The map belongs to the retriever and is reused between calls, so it is emptied
                // before being filled here and again after the walk.
                tempViewToSupportFragment.clear()
                GlideInternals.findAllSupportFragmentsWithViews(activity.supportFragmentManager.fragments, tempViewToSupportFragment)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: Fragment? = null
                var current: View = this
                // Climbs from this view towards the content view and stops at the first view that
                // is a fragment's root, or at a parent that is not a View. For example, an
                // ImageView inside a LinearLayout that is fragment A's root finds no match itself,
                // then matches A one step up. The content view itself is never looked up.
                while (current != content) {
                    fragment = tempViewToSupportFragment.getOrDefault(current, null)
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                tempViewToSupportFragment.clear()
                if (fragment != null) {
                    Objects.requireNonNull(
                        fragment.context,
                        "You cannot start a load on a fragment before it is attached or after it is destroyed"
                    )
                    if (Util.isOnBackgroundThread()) {
                        retriever.get(fragment.context!!.applicationContext)
                    } else {
                        if (fragment.activity != null) {
                            GlideInternals.registerFrameWaiter(retriever, fragment.activity)
                        }
                        val childFragmentManager = fragment.childFragmentManager
                        // The manager is scoped to the found fragment through its child fragment
                        // manager, so loads pause and clear with that fragment.
                        GlideInternals.supportFragmentGet(retriever, fragment.context, childFragmentManager, fragment, fragment.isVisible)
                    }
                } else {
                    // No fragment owns this view, so the load is tied to the activity.
                    retriever.get(activity)
                }
            } else {
                // This is the same lookup for platform fragments, using map tempViewToFragment.
                val tempViewToFragment = ArrayMap<View, android.app.Fragment>()
                GlideInternals.findAllFragmentsWithViews(activity.fragmentManager, tempViewToFragment)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: android.app.Fragment? = null
                var current: View = this
                while (current != content) {
                    fragment = tempViewToFragment.getOrDefault(current, null)
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                tempViewToFragment.clear()
                if (fragment == null) {
                    retriever.get(activity)
                } else {
                    if (fragment.activity == null) {
                        // A fragment with no activity is not attached yet, so the load is refused.
                        throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                    }
                    // Glide 4.16 gives platform fragments the application's request manager.
                    retriever.get(fragment.activity!!.applicationContext)
                }
            }
        } else {
            // A context with no activity behind it falls back to the application-wide manager.
            retriever.get(context.applicationContext)
        }
    }
    Objects.requireNonNull(requestManager)

    requestManager.`as`(Drawable::class.java)
        .load(imageUrl)
        // A transparent background needs the alpha channel of ARGB_8888.
        .format(if (transparentBack) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565)
        .diskCacheStrategy(diskCacheStrategy)
        .placeholder(default)
        .into(this)
}

/**
 * Image loading in the object form some screens call it in, with rounded [corners] (in px).
 */
object ImageLoader {
    @JvmStatic
    fun load(imageView: ImageView, data: String?, placeholder: Int, corners: Int) {
        val imageUrl = data?.replace("http:", "https:")
        // Glide.with(view) does the fragment-or-activity lookup internally.
        Glide.with(imageView)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(corners.coerceAtLeast(1)))
            .placeholder(placeholder)
            .into(imageView)
    }
}

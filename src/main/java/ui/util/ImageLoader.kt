package ui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.zalvoto.telnetec.R
import f3.l_2
import java.util.Objects
import m3.j_2
import s2.e_2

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
    diskCacheStrategy: e_2 = e_2.c
) {

    /*
     * If no default image res is specified it is set to "light_black"
     */
    val default = defaultImageRes ?: R.color.light_black

    // This replaces every "http:" in the string, not only a leading scheme.
    val imageUrl = url?.replace("http:", "https:")

    val viewContext = context
    // A view with no context cannot be loaded into, so this fails early with this message.
    Objects.requireNonNull(
        viewContext,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val retriever = Glide.b(viewContext).v
    Objects.requireNonNull(retriever)

    // Picks the request manager of the fragment or activity that hosts this view
    val requestManager = if (j_2.h()) {
        retriever.f(context.applicationContext)
    } else {
        Objects.requireNonNull(context, "Unable to obtain a request manager for a view without a Context")
        val activity = l_2.a(context)
        if (activity != null) {
            if (activity is FragmentActivity) {
                // The map is cleared before it is filled and again after the lookup, so entries
                // from an earlier call are never matched or held.
                retriever.f.clear()
                l_2.c(activity.x().M(), retriever.f)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: Fragment? = null
                var current: View = this
                // This walks up from this view toward the content view, and the first ancestor
                // found in the map gives the fragment. If the walk reaches the content view or a
                // parent that is not a View, fragment stays null and the activity is used.
                while (current != content) {
                    fragment = retriever.f.getOrDefault(current, null)
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                retriever.f.clear()
                if (fragment != null) {
                    // A fragment without a context cannot host a load, so this throws with this
                    // message.
                    Objects.requireNonNull(
                        fragment.context,
                        "You cannot start a load on a fragment before it is attached or after it is destroyed"
                    )
                    if (j_2.h()) {
                        retriever.f(fragment.context!!.applicationContext)
                    } else {
                        if (fragment.activity != null) {
                            val tracker = retriever.h
                            fragment.activity
                            tracker.f()
                        }
                        val childFragmentManager = fragment.childFragmentManager
                        retriever.j(fragment.context, childFragmentManager, fragment, fragment.isVisible)
                    }
                } else {
                    retriever.g(activity)
                }
            } else {
                // This is the same lookup for platform fragments, using map g.
                retriever.g.clear()
                retriever.b(activity.fragmentManager, retriever.g)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: android.app.Fragment? = null
                var current: View = this
                while (current != content) {
                    fragment = retriever.g.getOrDefault(current, null)
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                retriever.g.clear()
                if (fragment == null) {
                    retriever.e(activity)
                } else {
                    // An unattached platform fragment throws here rather than falling back to the
                    // activity.
                    if (fragment.activity == null) {
                        throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                    }
                    if (!j_2.h()) {
                        if (fragment.activity != null) {
                            val tracker = retriever.h
                            fragment.activity
                            tracker.f()
                        }
                        val childFragmentManager = fragment.childFragmentManager
                        retriever.d(fragment.activity, childFragmentManager, fragment, fragment.isVisible)
                    } else {
                        retriever.f(fragment.activity!!.applicationContext)
                    }
                }
            }
        } else {
            // When no activity is found from the context, the application context is used.
            retriever.f(context.applicationContext)
        }
    }
    Objects.requireNonNull(requestManager)

    // When no defaultImageRes is given, the placeholder is always the light_black color resource.
    RequestBuilder(requestManager.q, requestManager, Drawable::class.java, requestManager.r)
        .A(imageUrl)
        .n(transparentBack)
        .d(diskCacheStrategy)
        .h(default)
        .z(this)
}

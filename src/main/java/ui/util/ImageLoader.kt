package ui.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalvoto.telnetec.R

/**
 * Extension function [load] that loads the image at [url] into this [ImageView] with Glide.
 *
 * The request manager is picked from the fragment or activity that hosts this view,
 * "http:" URLs are requested over "https:" and [placeholder] is used as placeholder.
 */
fun ImageView.load(
    url: String? = null,
    placeholder: Int? = null,
    transparentBack: Boolean = true,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DATA
) {

    /*
     * If no default image res is specified it is set to "light_black"
     */
    val default = placeholder ?: R.color.light_black

    // This replaces every "http:" in the string, not only a leading scheme.
    val imageUrl = url?.replace("http:", "https:")

    // Glide.with(view) picks the request manager of the fragment or activity that hosts this
    // view, or the application's when there is none.
    Glide.with(this)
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
        Glide.with(imageView)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(corners.coerceAtLeast(1)))
            .placeholder(placeholder)
            .into(imageView)
    }
}

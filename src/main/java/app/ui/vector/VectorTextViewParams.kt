package app.ui.vector

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * The parameters of a vector text view
 */
data class VectorTextViewParams(
    /** Drawable id for the start position */
    @DrawableRes
    var drawableStartRes: Int? = null,
    /** Drawable id for the end position */
    @DrawableRes
    var drawableEndRes: Int? = null,
    /** Drawable id for the bottom position */
    @DrawableRes
    var drawableBottomRes: Int? = null,
    /** Drawable id for the top position */
    @DrawableRes
    var drawableTopRes: Int? = null,
    /** Start drawable */
    var drawableStart: Drawable? = null,
    /** End drawable */
    var drawableEnd: Drawable? = null,
    /** Bottom drawable */
    var drawableBottom: Drawable? = null,
    /** Top drawable */
    var drawableTop: Drawable? = null,
    /** True: in RTL layout / False: default LTR layout */
    var isRtlLayout: Boolean = false,
    /** [android.view.View.contentDescription] */
    var contentDescription: CharSequence = "",
    /** Compound drawable padding */
    val compoundDrawablePadding: Int? = null,
    /** Drawable width */
    val iconWidth: Int? = null,
    /** Drawable height */
    val iconHeight: Int? = null,
    /** Compound drawable padding resource */
    @DimenRes
    var compoundDrawablePaddingRes: Int? = null,
    /** Tint color */
    @AttrRes
    var tintColor: Int? = null,
    /** View's Width */
    @DimenRes
    var widthRes: Int? = null,
    /** View's Height */
    @DimenRes
    var heightRes: Int? = null,
    /** Drawable's square size */
    @DimenRes
    var squareSizeRes: Int? = null
)

package ui.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * This is shared by all ThrottledClickListener instances, so clicks on different views add to one
 * count.
 */
var clickCounter = 0

fun <T : View> T.animateVisibility(visible: Boolean, duration: Long = 1000) {
    // Visibility changes at once, so when hiding, the view is GONE before the fade runs.
    if (visible) {
        animate().alpha(1f).setDuration(duration)
        show()
    } else {
        animate().alpha(0f).setDuration(duration)
        hide()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * With a [duration] above 0 the change fades as [animateVisibility] does.
 */
fun View.setVisible(isVisible: Boolean, duration: Long = 0L) {
    if (duration > 0L) {
        animateVisibility(isVisible, duration)
        return
    }
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Shows this view when [displayed] is true, otherwise removes it from the layout. */
fun View.setDisplayed(displayed: Boolean) = setVisible(displayed)

fun View.disable() {
    isEnabled = false
    isClickable = false
    background?.alpha = 150
}

/**
 * Example: 16 dp at density 2.0 gives 32 px.
 */
fun dpToPx(value: Number, resources: Resources): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    resources.displayMetrics
).roundToInt()

fun View.setEnabledWithAlpha(enabled: Boolean) {
    if (enabled) {
        isEnabled = true
        isClickable = true
        background?.alpha = 255
    } else {
        disable()
    }
}

fun View.setThrottledClickListener(interval: Long = 1000, clickListener: (v: View) -> Unit) {
    if (interval <= 0) {
        setOnClickListener(clickListener)
    } else {
        val lastClickTime = Ref.LongRef()
        setOnClickListener {
            // Clicks within interval of the last handled one are dropped. The time is stored after
            // the listener returns, so a slow handler lengthens the window.
            if (System.currentTimeMillis() - lastClickTime.element < interval) return@setOnClickListener
            clickListener(it)
            lastClickTime.element = System.currentTimeMillis()
        }
    }
}


/**
 * The view helpers above in the object form some screens and binders call them in.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    @JvmStatic
    fun setEnabledWithAlpha(view: View, enabled: Boolean) = view.setEnabledWithAlpha(enabled)

    @JvmStatic
    fun setThrottledClickListener(view: View, interval: Int, clickListener: (v: View) -> Unit) =
        view.setThrottledClickListener(interval.toLong(), clickListener)

    /** Draws the status bar's icons white, for screens whose top bar is dark. */
    @JvmStatic
    fun setWhiteStatusBarIcons(fragment: Fragment) {
        val window = fragment.activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}

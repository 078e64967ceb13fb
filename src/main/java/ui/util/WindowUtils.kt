package ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Keeps this fragment's content below the status bar: the top of its view is padded by the
 * status bar's inset whenever the window hands insets down.
 */
fun Fragment.applyInsets() {
    val root = view ?: return
    val initialTop = root.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.updatePadding(top = initialTop + statusBar.top)
        insets
    }
    ViewCompat.requestApplyInsets(root)
}

/**
 * The common set-up of a screen with its own toolbar: content below the status bar, white status
 * bar icons.
 */
fun setupFragment(fragment: Fragment) {
    fragment.applyInsets()
    ViewUtils.setWhiteStatusBarIcons(fragment)
}

/** Hides the system navigation bar; a swipe from the edge shows it for a moment. */
fun Fragment.enableImmersiveMode() {
    val window = activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
    }
}

/** Lets the window resize above the keyboard, so the focused field and its buttons stay visible. */
fun Fragment.initKeyboard() {
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Hides the keyboard from this fragment's window. */
fun Fragment.hideKeyboard() {
    val activity: Activity = activity ?: return
    val token = (view ?: activity.currentFocus ?: activity.window.decorView).windowToken
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(token, 0)
}

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}

/** A map marker icon drawn from the drawable [vectorResId] (a vector or any other drawable). */
fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: dpToPx(32, context.resources)
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: dpToPx(32, context.resources)
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}


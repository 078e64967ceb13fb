package ui.util

import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.text.Normalizer

/**
 * Returns a formatted string with a specified amount of [decimals].
 *
 * @param number   The number to be formatted.
 * @param decimals The number of decimals to display.
 *
 * @return The specified [number] string formatted to have a certain number of [decimals].
 */
fun formatDecimal(number: Double, decimals: Int) = String.format("%.${decimals}f", number)

/**
 * @return A [String] without any accent in the characters.
 */
fun String.removeAccents(): String {
    // NFD splits an accented letter into its base letter plus combining marks, e.g. "é" becomes
    // "e" followed by U+0301.
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    // The pattern matches only runs of combining marks, so letters with no decomposition, such as
    // "ø", stay as they are.
    return """\p{InCombiningDiacriticalMarks}+""".toRegex().replace(decomposed, "")
}

/**
 * Util function that displays a certain [errorMessage] in an [TextInputLayout] object
 * when a specific condition of the [text] value is met (null or blank).
 */
fun CharSequence?.showError(errorMessage: String, til: TextInputLayout) {
    val text = this

    // The error is shown for null, empty or whitespace-only text.
    if (text?.isBlank() != false || text.isBlank() and text.isEmpty()) {
        til.isErrorEnabled = true
        til.error = errorMessage
    } else {
        til.isErrorEnabled = false
    }
}

/**
 * Configures this [EditText] to support multiple lines of text.
 *
 * This function sets the input method options, ensuring that multiple lines are allowed,
 * and configures the maximum number of lines to a large value to allow text to expand.
 * It also handles the action when the user presses "Done" or "Enter" via the keyboard.
 *
 * @param imeOption
 * An OR-able combination of `EditorInfo#IME...` flags for specifying the desired ime action.
 *
 * @param onDone A callback to be invoked when the user presses "Done" or the keyboard action is triggered.
 *
 */
fun EditText.configureMultiLine(imeOption: Int, onDone: () -> Unit) {
    imeOptions = imeOption
    // This lets long lines wrap instead of scrolling sideways.
    setHorizontallyScrolling(false)
    maxLines = Integer.MAX_VALUE
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeOption) {
            onDone()
            true
        } else {
            false
        }
    }
}

/**
 * Set [TextView] text only if it changed.
 *
 * @param text [CharSequence] that will be set to [TextView].
 */
fun TextView.setTextIfChanged(text: CharSequence?) {
    // A null result means no change, so setText and its relayout and TextWatcher calls are
    // skipped.
    val textToSet = when {
        text == this.text -> null
        // Null is treated as equal to empty text.
        text == null && this.text.isEmpty() -> null
        text is Spanned && text == this.text -> null
        // A Spanned that differs is always set, even when its characters match, so changed spans
        // are applied.
        text is Spanned -> text
        // Other text is compared character by character, so a new instance with the same
        // characters is not reset.
        text != null && text.length == this.text.length && (0 until text.length).all {
            text[it] == this.text[it]
        } -> null
        // Null clears text that is not empty.
        text == null -> ""
        else -> text
    }

    textToSet?.let { setText(it) }
}

/**
 * Runs [onAction] when the keyboard's action [imeAction] (an `EditorInfo.IME_ACTION_*` value) is
 * pressed in this [EditText].
 */
fun EditText.onImeAction(imeAction: Int, onAction: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            onAction()
            true
        } else {
            false
        }
    }
}

/** The number formats of a map coordinate. */
enum class CoordinateFormat(val decimals: Int) {
    /** Decimal degrees with six decimals (about 0.1 m). */
    DECIMAL(6)
}

/** This coordinate as text in [format] (the decimal separator follows the default locale). */
fun Double.format(format: CoordinateFormat): String = formatDecimal(this, format.decimals)

/**
 * The text helpers above in the object form the binders call them in.
 */
object TextUtils {
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)
}

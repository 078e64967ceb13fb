/*
 * Styles its span of text with the given color, bold and underlined, and runs the supplied
 * callback when that text is tapped.
 */
package ui.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BoldLinkSpan(val color: Int, val onClick: () -> Unit) : ClickableSpan() {

    val underlined = true
    val typeface: Typeface = Typeface.DEFAULT_BOLD

    override fun updateDrawState(ds: TextPaint) {
        // The base styling is applied first so that the color, underline and typeface set below
        // override it.
        super.updateDrawState(ds)

        ds.apply {
            this.color = this@BoldLinkSpan.color
            isUnderlineText = underlined
            this.typeface = this@BoldLinkSpan.typeface
        }
    }

    override fun onClick(widget: View) = onClick.invoke()
}

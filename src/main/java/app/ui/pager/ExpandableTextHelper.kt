package app.ui.pager

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zalvoto.telnetec.R

/**
 * "Read more" helper for a TextView (the detail description): a text longer than [textLength]
 * (characters when [textLengthType] is [TYPE_CHARACTER], lines when it is [TYPE_LINE]) is cut and
 * ends with a "read more" link. The link shows the whole text followed by a "read less" link, which
 * cuts it again. The links run [ExpandClickListener] and [CollapseClickListener], which tell
 * [listener].
 */
class ExpandableTextHelper private constructor(
    private val moreLabel: String,
    private val lessLabel: String,
) {
    val textLength: Int = DEFAULT_TEXT_LENGTH
    val textLengthType: Int = TYPE_CHARACTER

    @JvmField
    var listener: ExpandListener? = null

    interface ExpandListener {
        fun onExpand()
        fun onCollapse()
    }

    class Builder(private val context: Context) {
        fun build() = ExpandableTextHelper(
            context.getString(R.string.read_more),
            context.getString(R.string.read_less),
        )
    }

    /** Shows [text] in [textView], cut with a "read more" link when it is longer than the limit. */
    fun addReadMoreLink(textView: TextView, text: CharSequence) {
        if (textLengthType == TYPE_CHARACTER && text.length <= textLength) {
            textView.text = text
            return
        }
        collapse(textView, text)
    }

    /** Shows the cut [text] followed by the "read more" link. */
    fun collapse(textView: TextView, text: CharSequence) {
        val end = if (textLengthType == TYPE_CHARACTER) {
            textLength
        } else {
            textView.maxLines = textLength
            val layout = textView.layout
            if (layout == null || layout.lineCount <= textLength) {
                textView.text = text
                return
            }
            // Room is left on the last shown line for the ellipsis and the label.
            layout.getLineEnd(textLength - 1) - (moreLabel.length + 4)
        }.coerceIn(0, text.length)
        val cut = SpannableStringBuilder(text.subSequence(0, end)).append("... ")
        appendLink(cut, moreLabel) { widget -> ExpandClickListener(this, textView, text).onClick(widget) }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = cut
    }

    /** Shows the whole [text] followed by the "read less" link. */
    fun expand(textView: TextView, text: CharSequence) {
        textView.maxLines = Int.MAX_VALUE
        val full = SpannableStringBuilder(text).append(" ")
        appendLink(full, lessLabel) { widget -> CollapseClickListener(this, textView, text).onClick(widget) }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = full
    }

    private fun appendLink(builder: SpannableStringBuilder, label: String, action: (View) -> Unit) {
        val start = builder.length
        builder.append(label)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action(widget)
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
        private const val DEFAULT_TEXT_LENGTH = 250
    }
}

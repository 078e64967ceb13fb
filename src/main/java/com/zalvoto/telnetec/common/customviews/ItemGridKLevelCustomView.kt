package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.zalvoto.telnetec.utils.extensions.kLevelDrawable
import ui.util.dpToPx

/**
 * A clickable card of the dashboard's K-level grid: the level's icon and its name. The level
 * ("K1" to "K6") is the view's tag in the layout (`android:tag="K3"`), or set with [setLevel].
 */
class ItemGridKLevelCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        isClickable = true
        isFocusable = true
        radius = dpToPx(12, resources).toFloat()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = dpToPx(12, resources)
            setPadding(padding, padding, padding, padding)
        }
        val iconSize = dpToPx(32, resources)
        content.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        label.gravity = Gravity.CENTER
        content.addView(label)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        (tag as? String)?.let { setLevel(it) }
    }

    /** Shows the level [level] ("K1" to "K6"). */
    fun setLevel(level: String) {
        label.text = level
        contentDescription = level
        icon.setImageResource(level.kLevelDrawable())
    }
}

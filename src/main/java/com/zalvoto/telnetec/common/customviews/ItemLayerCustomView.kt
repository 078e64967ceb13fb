package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.bindings.IncludedHeaderBinding
import com.zalvoto.telnetec.R

/**
 * One choice of the map layer balloon: a preview image (binding.secondaryView) above its name
 * (binding.textView). The image and the name come from android:src and android:text.
 */
class ItemLayerCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: IncludedHeaderBinding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.item_layer_custom_view, this, true)
        binding = IncludedHeaderBinding.bindIconText(this)

        val attributes = context.obtainStyledAttributes(attrs, LAYER_ATTRS, defStyleAttr, 0)
        try {
            attributes.getDrawable(0)?.let { (binding.secondaryView as ImageView).setImageDrawable(it) }
            attributes.getText(1)?.let { binding.textView.text = it }
        } finally {
            attributes.recycle()
        }
        isClickable = true
        isFocusable = true
    }

    private companion object {
        /** android:src and android:text, in this order (obtainStyledAttributes needs them sorted). */
        val LAYER_ATTRS = intArrayOf(android.R.attr.src, android.R.attr.text)
    }
}

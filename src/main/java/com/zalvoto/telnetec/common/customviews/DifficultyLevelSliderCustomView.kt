package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.zalvoto.telnetec.R

/**
 * One K-level part of the add-place form: its name (android:text) above a slider from 1 to 6.
 */
class DifficultyLevelSliderCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val slider: Slider

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_difficulty_slider, this, true)
        title = findViewById(R.id.sliderTitle)
        slider = findViewById(R.id.slider)

        val attributes = context.obtainStyledAttributes(attrs, TITLE_ATTRS, defStyleAttr, 0)
        try {
            title.text = attributes.getText(0)
        } finally {
            attributes.recycle()
        }
    }

    /** Runs [block] on the slider, e.g. to bind its value. */
    fun applyToSlider(block: (Slider) -> Unit) {
        block(slider)
    }

    private companion object {
        val TITLE_ATTRS = intArrayOf(android.R.attr.text)
    }
}

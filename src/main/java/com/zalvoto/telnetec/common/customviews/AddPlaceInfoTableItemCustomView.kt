/*
 * Builds one row of the add-place info table by inflating its layout into this vertical
 * LinearLayout and reading two XML attributes. android:text becomes the title, and hasResponse
 * sets the number field's starting visibility.
 */
package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zalvoto.telnetec.R

/**
 * A row of the add-place info table: its name (android:text), a yes/no switch (checkBoxState)
 * and, when app:hasResponse is true, a number field (textInputLayout) shown while the switch is
 * on.
 */
class AddPlaceInfoTableItemCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val checkBoxState: CompoundButton
    val textInputLayout: TextInputLayout
    val hasResponse: Boolean

    init {
        orientation = VERTICAL
        // Attaching to this view makes it the parent, so the findViewById calls below only work
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.custom_add_place_info_table_item, this, true)
        checkBoxState = findViewById(R.id.checkBoxState)
        textInputLayout = findViewById(R.id.textInputLayout)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AddPlaceInfoTableItemCustomView, defStyleAttr, 0)
        try {
            findViewById<TextView>(R.id.itemTitle).text =
                attributes.getText(R.styleable.AddPlaceInfoTableItemCustomView_android_text)
            hasResponse = attributes.getBoolean(R.styleable.AddPlaceInfoTableItemCustomView_hasResponse, false)
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            attributes.recycle()
        }
        // INVISIBLE keeps the field's space in the row when hasResponse is true, while GONE
        // removes that space entirely.
        textInputLayout.visibility = if (hasResponse) View.INVISIBLE else View.GONE
    }
}

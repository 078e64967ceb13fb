package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.CustomInfoTableSectionBinding

/**
 * One row of the information tab's table: a label (the view's `android:text`) and a value.
 * A missing value shows the "unknown" text.
 */
class InfoTableSectionCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: CustomInfoTableSectionBinding =
        CustomInfoTableSectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.textTitle.text = styled.getText(0)
        styled.recycle()
    }

    fun setNumericValue(value: Int?) {
        setValueText(value?.toString())
    }

    fun setValueText(value: String?) {
        binding.textValue.text = value ?: context.getString(R.string.unknow)
    }
}

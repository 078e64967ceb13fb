package com.zalvoto.telnetec.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.CustomDifficultyViewBinding
import com.zalvoto.telnetec.utils.extensions.kLevelDrawable

/**
 * A K-level badge: the level's icon and its name ("K3"); an unknown level shows "?".
 * Used in the item cards, the detail's information tab and the add-place K-level step.
 */
class DifficultyCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: CustomDifficultyViewBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = CustomDifficultyViewBinding.inflate(LayoutInflater.from(context), this)
        setLevel(null)
    }

    /** Shows level [level] (1 to 6, K1 to K6); null shows the unknown level. */
    fun setLevel(level: Int?) {
        val name = level?.let { "K$it" }
        binding.txtDifficulty.text = name ?: context.getString(R.string.difficulty_unknown_level)
        binding.imgDifficulty.setImageResource(name.orEmpty().kLevelDrawable())
    }

    /** Gives the icon its fixed size, whatever the size of the text beside it. */
    fun setFixedIconSize() {
        val size = resources.getDimensionPixelSize(R.dimen.difficulty_fixed_icon_size)
        binding.imgDifficulty.layoutParams = binding.imgDifficulty.layoutParams.apply {
            width = size
            height = size
        }
    }
}

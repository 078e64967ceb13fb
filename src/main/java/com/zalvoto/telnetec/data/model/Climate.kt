/*
 * Lists climate kinds; Gson reads each from its hyphenated JSON name, while Converters stores the
 * constant name in Room.
 */
package com.zalvoto.telnetec.data.model

import com.google.gson.annotations.SerializedName

enum class Climate {
    @SerializedName("all-year")
    ALL_YEAR,

    @SerializedName("summer-fall")
    SUMMER_FALL,

    @SerializedName("very-hot-summer")
    VERY_HOT_SUMMER,

    @SerializedName("snowed-winter")
    SNOWED_WINTER,

    @SerializedName("only-summer")
    ONLY_SUMMER
}

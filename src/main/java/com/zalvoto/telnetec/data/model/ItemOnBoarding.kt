/*
 * Holds resource ids for one onboarding page; the shadow color defaults to white.
 */
package com.zalvoto.telnetec.data.model

import com.zalvoto.telnetec.R

data class ItemOnBoarding(
    val id: Int,
    var title: Int,
    var shadowColor: Int = R.color.white,
    var description: Int,
    var imageBackground: Int?,
    var imageDetail: Int?
) {
}

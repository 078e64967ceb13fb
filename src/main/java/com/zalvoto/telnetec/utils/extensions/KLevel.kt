/*
 * Six levels, K1 to K6, whose names kLevelDrawable groups into three icons.
 */
package com.zalvoto.telnetec.utils.extensions

enum class KLevel {
    K1,
    K2,
    K3,
    K4,
    K5,
    K6
}

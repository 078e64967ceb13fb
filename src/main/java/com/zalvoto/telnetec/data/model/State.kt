/*
 * Enumerates six status values, whose ordinals follow declaration order.
 */
package com.zalvoto.telnetec.data.model

enum class State {
    CLOSED, GOOD, CAUTION, CLAUSURED, UPGRADED, UNKNOWN
}

/*
 * Pairs a mutable id with an optional message, defaulting to an empty one.
 */
package com.zalvoto.telnetec.data.model

data class Tip(
    var id: String = "",
    val tipMessage: TipMessage? = TipMessage()
)

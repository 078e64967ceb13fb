package com.zalvoto.telnetec.data.model

/**
 * Content of a shared telnetec link; linkImg is null when there is no image.
 */
data class TelnetecDeepLink(
    val id: String,
    val title: String,
    val description: String,
    val linkImg: String?,
)

/*
 * Groups a list of Telnetec items with a list of Tip items.
 */
package com.zalvoto.telnetec.data.model

data class DashboardFirebase(
    val ferratas: List<Telnetec>,
    val tips: List<Tip>,
)

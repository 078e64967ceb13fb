/*
 * Describes one filter choice: its type, name, optional tag and icon.
 */
package com.zalvoto.telnetec.data.model

import com.zalvoto.telnetec.ui.filter.FilterType

data class ItemFilter(
    var type: FilterType,
    var name: String,
    var tag: String? = null,
    var icon: Int? = null
) {
}

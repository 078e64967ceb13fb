/*
 * Kinds of filtering: by K level, by country, or by tag.
 */
package com.zalvoto.telnetec.ui.filter

enum class FilterType {
    FILTER_BY_KLEVEL,
    FILTER_BY_COUNTRY,
    FILTER_BY_TAG,
}

/*
 * Sort orders for saved bookmarks, sent to the repository by ordinal.
 */
package com.zalvoto.telnetec.ui.bookmark

enum class BookmarkOrderBy {
    NAME_ASC,
    NAME_DES,
    COUNTRY,
    OLDEST,
    RECENT
}

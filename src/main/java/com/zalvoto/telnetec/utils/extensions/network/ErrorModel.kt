/*
 * Error cases, each with the string resource shown for it; only NO_INTERNET_CONNECTION has its own
 * text, and the other two share the generic message.
 */
package com.zalvoto.telnetec.utils.extensions.network

import androidx.annotation.StringRes
import com.zalvoto.telnetec.R

enum class ErrorModel(@StringRes val messageRes: Int) {
    NO_INTERNET_CONNECTION(R.string.error_no_internet_connection),
    EMPTY_DATABASE(R.string.error_generic),
    OTHER(R.string.error_generic)
}

package com.zalvoto.telnetec.utils

import timber.log.Timber

/**
 * The app's logger; it hands every line to Timber (ReleaseTree keeps warnings and errors).
 * `instance` and `logger` are the object itself, for callers that reach it through them.
 */
object Logger {
    val instance: Logger get() = this
    val logger: Logger get() = this

    fun log(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)

    fun fineLog(message: String) = Timber.v(message)

    fun error(message: String) = Timber.e(message)
}

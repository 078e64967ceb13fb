/*
 * Routes Timber logs to Crashlytics. For a warning or error, it sets custom keys for the log type,
 * the tag when present and the message. It then records an exception so the entry shows as a
 * non-fatal report. The keys are set before recordException so that they are attached to that
 * report.
 */
package com.zalvoto.telnetec.common

import android.util.Log.ERROR
import android.util.Log.WARN
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * A custom [Timber.Tree] that reports warnings and errors to Crashlytics.
 * Forwards only WARN and ERROR; every other priority is dropped.
 */
class ReleaseTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        when (priority) {
            ERROR, WARN -> {
                Firebase.crashlytics.apply {
                    // This inner branch only picks the log_type value: ERROR gives "error" and
                    // WARN gives "warning".
                    when (priority) {
                        ERROR -> {
                            setCustomKeys {
                                key(
                                    "log_type",
                                    "error"
                                )
                                // A null tag sets no log_tag key.
                                tag?.let { key("log_tag", it) }
                                key("log_message", message)
                            }
                        }
                        WARN -> {
                            setCustomKeys {
                                key(
                                    "log_type",
                                    "warning"
                                )
                                tag?.let { key("log_tag", it) }
                                key("log_message", message)
                            }
                        }
                    }
                    // Without a throwable, a generic Exception is recorded so that the warning or
                    // error still produces a report carrying the keys above.
                    if (t != null) recordException(t) else {
                        recordException(Exception("Error or warning logged"))
                    }
                }
            }
        }
    }
}

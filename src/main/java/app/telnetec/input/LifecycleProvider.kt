package app.telnetec.input

import androidx.lifecycle.p_2

interface LifecycleProvider {
    /**
     * The supplier may return null, so callers must handle a missing owner.
     */
    val lifecycleOwner: () -> p_2?
}

package app.telnetec.input

import androidx.lifecycle.LifecycleOwner

interface LifecycleProvider {
    /**
     * Supplies the current owner (e.g. a fragment's viewLifecycleOwner) each time it is called.
     */
    val lifecycleOwnerProvider: () -> LifecycleOwner
}

/*
 * Carries the place to edit between screens inside a Bundle: toBundle stores it under one key and
 * fromBundle reads it back, giving null when the key is absent or holds null.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoto.telnetec.data.model.Telnetec

/**
 * Arguments of the add-place form: the place to edit, or none for a new place.
 */
data class AddPlaceFormFragmentArgs(val telnetec: Telnetec? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable(TELNETEC, telnetec)
    }

    companion object {
        private const val TELNETEC = "telnetec"

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPlaceFormFragmentArgs {
            // The class loader is set before reading, so the Bundle can resolve the app's Telnetec
            // class while unparcelling it.
            bundle.classLoader = AddPlaceFormFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val telnetec = if (bundle.containsKey(TELNETEC)) bundle.getSerializable(TELNETEC) as Telnetec? else null
            return AddPlaceFormFragmentArgs(telnetec)
        }
    }
}

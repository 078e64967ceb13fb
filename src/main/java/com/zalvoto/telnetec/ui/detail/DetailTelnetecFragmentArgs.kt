package com.zalvoto.telnetec.ui.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoto.telnetec.data.model.Telnetec
import java.io.Serializable

/**
 * DetailTelnetecFragmentArgs is a class designed to facilitate the passing of arguments to a specific fragment.
 *
 * In this class, there's one argument, "telnetec", of type Telnetec. `fromBundle()` is a
 * key method which permits the reconstruction of a DetailTelnetecFragmentArgs object from a Bundle.
 *
 * The `@JvmStatic` annotation on the `fromBundle()` method allows
 * the method to be called statically from Java code.
 *
 * @property telnetec The argument passed, of type Telnetec.
 */

data class DetailTelnetecFragmentArgs(
    val telnetec: Telnetec
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailTelnetecFragmentArgs {
            // Lets the Bundle unparcel Telnetec with this class's loader rather than a default one.
            bundle.classLoader = DetailTelnetecFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("telnetec")) {
                throw IllegalArgumentException("Required argument \"telnetec\" is missing and does not have an android:defaultValue")
            }
            // Runs after the presence check, so a missing key is reported first. Telnetec must be
            // Parcelable or Serializable to be stored in a Bundle.
            if (!Parcelable::class.java.isAssignableFrom(Telnetec::class.java) &&
                !Serializable::class.java.isAssignableFrom(Telnetec::class.java)
            ) {
                throw UnsupportedOperationException(
                    Telnetec::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected too, since telnetec is non-null.
            val telnetec = bundle["telnetec"] as Telnetec? ?:
                    throw IllegalArgumentException("Argument \"telnetec\" is marked as non-null but was passed a null value.")
            return DetailTelnetecFragmentArgs(telnetec)
        }
    }
}

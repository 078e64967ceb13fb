/*
 * Navigation arguments for the finder fragment, carrying one DashboardFilterType filter that
 * defaults to NONE. fromBundle reads the filter from a Bundle under the key "filter". It falls
 * back to NONE when the key is absent and throws when the key is present but holds null.
 */
package app.finder

import android.os.Bundle
import android.os.Parcelable

import com.zalvoto.telnetec.ui.filter.DashboardFilterType

import java.io.Serializable

import androidx.navigation.NavArgs

data class TelnetecFinderFragmentArgs(
    val filter: DashboardFilterType = DashboardFilterType.NONE
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelnetecFinderFragmentArgs {
            // The class loader is set before reading so the bundle can unpack the filter value
            // with this app's classes.
            bundle.classLoader = TelnetecFinderFragmentArgs::class.java.classLoader
            val __filter : DashboardFilterType
            if (bundle.containsKey("filter")) {
                if (!Parcelable::class.java.isAssignableFrom(DashboardFilterType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DashboardFilterType::class.java)) {
                    throw UnsupportedOperationException(
                            DashboardFilterType::class.java.name + " must implement Parcelable or Serializable or must be" +
                                    " an Enum."
                    )
                }
                // The cast throws ClassCastException if the stored value has another type, and a
                // stored null throws IllegalArgumentException.
                __filter = bundle.get("filter") as DashboardFilterType? ?:
                        throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
            } else {
                __filter = DashboardFilterType.NONE
            }
            return TelnetecFinderFragmentArgs(__filter)
        }
    }
}

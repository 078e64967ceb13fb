package listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.ui.MainActivity
import ui.util.setVisible

/**
 * Shows the bottom navigation on the four tab screens (dashboard, map, bookmarks, settings) and
 * hides it on every other screen (detail, finder, settings sections, the add-place form, the
 * onboarding).
 */
class DestinationListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.binding.bottomNavigationView.setVisible(destination.id in TAB_DESTINATIONS)
    }

    private companion object {
        val TAB_DESTINATIONS = setOf(
            R.id.dashboardFragment,
            R.id.mapFragment,
            R.id.bookmarkTelnetecFragment,
            R.id.settingsFragment
        )
    }
}

package theme

import android.content.res.Configuration
import android.content.res.Resources

/** True when the resources are those of the night (dark) theme. */
fun isDarkMode(resources: Resources): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

package com.zalvoto.telnetec.utils.extensions.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Navigates with [actionId] (an action or a destination id) from this fragment's nav controller,
 * handing [args] to the destination.
 */
fun Fragment.navigateTo(actionId: Int, args: Bundle? = null) {
    findNavController().navigate(actionId, args)
}

/** The same as [navigateTo]. */
fun Fragment.navigate(actionId: Int, args: Bundle? = null) = navigateTo(actionId, args)

/** The same as [navigateTo]. */
fun Fragment.navigateWithArgs(actionId: Int, args: Bundle?) = navigateTo(actionId, args)

/**
 * Navigates with [actionId] only when the current destination has that action, so a second tap
 * while the first navigation is under way (the destination has already changed) does nothing.
 */
fun Fragment.safeNavigate(actionId: Int, args: Bundle? = null) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId, args)
    }
}

/** The navigation helpers in the object form some screens call them in. */
object NavigationUtils {
    @JvmStatic
    fun navigate(fragment: Fragment, actionId: Int) = fragment.navigateTo(actionId)
}

/*
 * Reports whether the device currently has a network, and in the same call runs whichever callback
 * matches that answer. On Android Q and later it reads the capabilities of the active network and
 * accepts cellular, Wi‑Fi or ethernet transport. On older versions it relies on the active
 * NetworkInfo being connected. Having one of these transports does not prove the network reaches
 * the internet.
 */
package com.zalvoto.telnetec.utils.extensions.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.zalvoto.telnetec.utils.Logger

/**
 * Boolean-only form: passes no-op callbacks, so only the return value matters.
 */
fun isNetworkAvailable(context: Context): Boolean = checkNetwork(context, {  }, {  })


fun checkNetwork(
    context: Context,
    onInternetAvailable: () -> Unit,
    onInternetNotAvailable: () -> Unit
): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    //check newer SDK's
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Missing capabilities count as offline, and the not-available callback runs.
        return if (networkCapabilities!= null) {
            // Only these three transports count; a network that has only another transport, such
            // as Bluetooth, reports false.
            return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                onInternetAvailable()
                true
            } else {
                onInternetNotAvailable()
                false
            }
        } else {
            onInternetNotAvailable()
            false
        }

    } else {
        //check older SDK's
        try {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null NetworkInfo or isConnected false skips this block and falls through to the
            // offline result below.
            activeNetwork?.isConnected?.let {
                if (it) {
                    onInternetAvailable()
                    return true
                }
            }
        } catch (e: Exception) {
            // Only this older branch catches exceptions; the failure is logged by its message and
            // reported as offline.
            Logger.error(e.message.toString())
            onInternetNotAvailable()
            return false
        }
        onInternetNotAvailable()
        false
    }
}

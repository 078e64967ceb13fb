/*
 * Marker type for values a screen hands back; anything implementing it must be Parcelable.
 */
package com.zalvoto.telnetec.utils.extensions.navigation

import android.os.Parcelable

interface ScreenResult : Parcelable

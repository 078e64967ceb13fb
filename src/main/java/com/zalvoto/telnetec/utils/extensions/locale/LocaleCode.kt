/*
 * Wraps one locale code string so it can travel in a Parcel.
 */
package com.zalvoto.telnetec.utils.extensions.locale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocaleCode (val code: String) : Parcelable

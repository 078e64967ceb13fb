/*
 * Serializable record of a permission's prompt history; both flags default to false, so a fresh or
 * partial record decodes as never asked.
 */
package com.zalvoto.telnetec.utils.extensions.permission

import kotlinx.serialization.Serializable

@Serializable
data class PermissionData(
    val askedBefore: Boolean = false,
    val dontAskAgain: Boolean = false,
)

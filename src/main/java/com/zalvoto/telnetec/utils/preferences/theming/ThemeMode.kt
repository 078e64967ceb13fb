/*
 * Lists the theme choices, including one that defers to the system setting.
 */
package com.zalvoto.telnetec.utils.preferences.theming

enum class ThemeMode {
    FollowSystem,
    Light,
    Dark,
}

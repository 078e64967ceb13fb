/*
 * Two kinds of answer box that bindDetailBox renders differently.
 */
package com.zalvoto.telnetec.utils.extensions

enum class DetailBoxType {
    KIDS, BEGINNER
}

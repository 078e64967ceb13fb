/*
 * Holds a country code plus an image string that may be null.
 */
package com.zalvoto.telnetec.data.model

data class CountryCard(
    val code: String,
    val image: String?
)

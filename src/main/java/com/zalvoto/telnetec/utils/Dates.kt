package com.zalvoto.telnetec.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses a date written with the pattern (by default the "dd/MM/yyyy" the in-app review date is
 * stored with); null when the text does not match.
 */
fun parseDate(date: String, pattern: String = "dd/MM/yyyy"): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(date)
} catch (e: ParseException) {
    null
}

/**
 * Today's date written with the pattern.
 */
fun formatToday(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())

/*
 * Helpers that turn stored answers, country codes and state enums into view text, icons and form
 * state. Kids and beginner answers are strings such as "YES", "YES,3" or "NO". formatKidsAnswer
 * builds them from a checkbox and a number, and bindDetailBox draws them. parseMstflValue and
 * bindMstflState load them back into MutableStateFlow pairs that back a checkbox and its number.
 * Country codes become a flag plus a display name through countryLabel.
 */
package com.zalvoto.telnetec.utils.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.data.model.Type
import kotlinx.coroutines.flow.MutableStateFlow
import ui.util.setThrottledClickListener
import ui.util.show
import java.util.Locale

/**
 * Puts the unknown icon above the text, 5 px apart, and shows the unknown label; bindDetailBox
 * uses it for a null answer.
 */
fun TextView.showUnknownState(context: Context) {
    val view = this
    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unknow, 0, 0)
    view.compoundDrawablePadding = 5
    view.text = context.getString(R.string.unknow)
}

/**
 * KIDS accepts any value starting with "YES" or "NO", while BEGINNER matches only the exact
 * strings "YES" and "NO"; any other value leaves the view as it was.
 */
fun TextView.bindDetailBox(context: Context, value: String?, type: DetailBoxType) {
    val view = this
    when (type) {
        DetailBoxType.KIDS -> {
            when {
                value == null -> view.showUnknownState(context)
                value.startsWith("YES") -> {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_kids, 0, 0)
                    view.compoundDrawablePadding = 5

                    val label = if (value == "YES") {
                        context.getString(R.string.detail_box_friendly_for_kids)
                    } else {
                        // Keeps only the digits, so "YES,3" gives the label suffix " (+3)" and
                        // "YES,12" gives " (+12)".
                        val kidsCount = value.filter { it.isDigit() }
                        context.getString(R.string.detail_box_friendly_for_kids) + " (+$kidsCount)"
                    }
                    view.text = label
                }

                value.startsWith("NO") -> {
                    view.text =
                        context.getString(R.string.detail_box_not_friendly_for_kids)
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_kids, 0, 0)
                    view.compoundDrawablePadding = 5
                }
            }
        }

        DetailBoxType.BEGINNER -> {
            when {
                value == null -> {
                    view.showUnknownState(context)
                }

                value == "YES" -> {
                    view.text = context.getString(R.string.detail_box_friendly_for_begginers)
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_beginner, 0, 0)
                    view.compoundDrawablePadding = 5
                }

                value == "NO" -> {
                    view.text = context.getString(R.string.detail_box_not_friendly_for_begginers)
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_beginner, 0, 0)
                    view.compoundDrawablePadding = 5
                }
            }
        }
    }
}

/**
 * Compares the code with every available locale's country, ignoring case, so "es" and "ES" resolve
 * alike; displayCountry gives the name in the default locale's language.
 */
fun String.countryNameFromCode(): String {
    val locales = Locale.getAvailableLocales()
    // A code that no available locale defines is shown as it is, so first below always finds one.
    if (locales.none { it.country.equals(this, ignoreCase = true) }) return this
    return locales.first { it.country.lowercase() == this.lowercase() }
        .let { it.displayCountry }
}

/**
 * Replaces the type's source phrase anywhere in the header, ignoring case, with the localized
 * string; a null context or null type returns the header unchanged.
 */
fun String.localizeType(context: Context?, type: Type?): String {
    var header = this
    context?.let { localizeContext ->
        when (type) {
            Type.VIA_TELNETEC -> {
                header = header.replace(
                    "Via ferrada",
                    localizeContext.getString(R.string.via_telnetec),
                    true
                )
            }

            // Both types look for the same phrase and get the same equipped-path text.
            Type.CAMINO_EQUIPADO,
            Type.PASO_EQUIPADO,
                -> {
                header = header.replace(
                    "Camí equipat",
                    localizeContext.getString(R.string.equipped_path),
                    true
                )
            }

            Type.CANAL_EQUIPADA -> {
                header = header.replace(
                    "Canal equipada",
                    localizeContext.getString(R.string.equipped_canyon),
                    true
                )
            }

            Type.VIA_CABLE -> {
                header = header.replace(
                    "Via cable",
                    localizeContext.getString(R.string.via_cable),
                    true
                )
            }

            Type.VIA_CORDATA -> {
                header = header.replace(
                    "Via cordata",
                    localizeContext.getString(R.string.via_cordata),
                    true
                )
            }

            null -> {}
        }
    }
    return header
}

/**
 * Splits a comma-separated string by commas and returns the first segment followed by "m".
 */
fun String.firstSegment(): String {
    // split always returns at least one element, so first cannot throw: "1200,1500" gives "1200m",
    // "800" gives "800m".
    val segments = this.split(",")
    return "${segments.first()}m"
}

/**
 * Formats a list of location strings into a single string.
 *
 * If the list is empty or null, an empty string is returned.
 * If there's only one element, returns that element.
 * Otherwise, formats the first two elements using string resources.
 */
fun List<String>?.formatLocation(context: Context): String {
    // this?.size is null for a null list, so a null list and an empty one both give ""; with three
    // or more items only the first two are used.
    return when (this?.size) {
        null, 0 -> ""
        1 -> this[0]
        else -> context.resources.getString(R.string.telnetec_location, this[0], this[1])
    }
}

/**
 * Turns a two-letter country code into its flag emoji (regional indicator symbols), prefixed with a space.
 */
fun String?.countryFlagEmoji(): String {
    // Null, blank or input of any length other than two gives "".
    if (this.isNullOrBlank() || this.length != 2) return ""
    val uppercase = this.uppercase(Locale.getDefault())
    // Regional indicator symbols start at U+1F1E6 for A, so each letter's offset from 'A' is
    // added: "ES" gives U+1F1EA and U+1F1F8.
    val firstLetter = Character.codePointAt(uppercase, 0) - 'A'.code + 0x1F1E6
    val secondLetter = Character.codePointAt(uppercase, 1) - 'A'.code + 0x1F1E6
    // The code points are computed first but used only when both characters are letters.
    return if (Character.isLetter(uppercase[0]) && Character.isLetter(uppercase[1])) {
        val firstChar = String(Character.toChars(firstLetter))
        val secondChar = String(Character.toChars(secondLetter))
        " $firstChar$secondChar"
    } else {
        ""
    }
}

/**
 * The flag already begins with a space when present, so "ES" gives a space, the flag, two spaces,
 * then the country name.
 */
fun String.countryLabel(): String {
    return "${this.countryFlagEmoji()}  ${this.countryNameFromCode()}"
}

/**
 * Returns the number only while the checkbox is ticked; null or unticked gives 0.
 */
fun Int?.intOrZero(booleanCheckbox: Boolean): Int {
    return if (booleanCheckbox) this ?: 0 else 0
}

/**
 * Builds the answer read by bindDetailBox and parseMstflValue: ticked with 3 gives "YES,3", ticked
 * with null gives "YES", and unticked gives "NO" whatever the number.
 */
fun Int?.formatKidsAnswer(booleanCheckbox: Boolean): String {
    return if (booleanCheckbox) {
        if (this != null) "YES,$this" else "YES"
    } else {
        "NO"
    }
}

/**
 * Both 0.0 and -0.0 compare equal here, so both become null.
 */
fun Double.nullIfZero(): Double? = if (this == 0.0) null else this
/**
 * Reads the receiver as minutes: 135 gives "2:15" and 59 gives "0:59"; minutes are padded to two
 * digits, hours are not.
 */
fun Int.formatDuration(): String {
    val minutes = this
    val hours = minutes / 60
    val mins = minutes % 60
    return String.format("%d:%02d", hours, mins)
}

/**
 * Makes the view visible and passes the clicked view to action as its receiver through the
 * throttled listener.
 */
fun TextView.showAndPerformClickIn(action: View.() -> Unit) {
    show()
    setThrottledClickListener(350) { action(it) }
}

/**
 * The match is exact and case-sensitive, so "k3" or " K3" gets the unknown icon.
 */
fun String.kLevelDrawable() = this.let {
    when (it) {
        "K1", "K2" -> R.drawable.ic_easy
        "K3", "K4" -> R.drawable.ic_medium
        "K5", "K6" -> R.drawable.ic_hard
        else -> R.drawable.ic_uknow_klevel
    }
}

/**
 * Does the reverse of formatKidsAnswer and fills the checkbox flow and the number flow; a null
 * value leaves both flows untouched.
 */
inline fun parseMstflValue(
    value: String?,
    mstflNumber: MutableStateFlow<Int?>?,
    mstflCheckbox: MutableStateFlow<Boolean>
) {
    value ?: return
    when {
        // contains is used, not startsWith, and YES is tested first, so a value holding both words
        // ticks the checkbox.
        value.contains("YES") -> {
            mstflCheckbox.value = true
            val parts = value.split(",")
            if (parts.size > 1) {
                // "YES, 4" gives 4 after trim, and a non-numeric part sets null; with no comma the
                // number flow keeps its earlier value.
                mstflNumber?.value = parts[1].trim().toIntOrNull()
            }
        }

        // Only the checkbox is cleared; the number flow keeps what it held.
        value.contains("NO") -> mstflCheckbox.value = false
    }
}

/**
 * Null and any state not listed here get the unknown circle.
 */
fun State?.stateCircleDrawable(): Int {
    val state = this
    return when (state) {
        State.GOOD -> R.drawable.circle_state_good
        State.CLOSED -> R.drawable.circle_state_closed
        State.CAUTION -> R.drawable.circle_state_warning
        State.CLAUSURED -> R.drawable.circle_state_temp_closed
        State.UPGRADED -> R.drawable.circle_state_upgraded
        else -> R.drawable.circle_state_unknow
    }

}

/**
 * Uses the same branch order as stateCircleDrawable; null and unlisted states get the generic
 * other label.
 */
fun State?.stateStringResource(): Int {
    val state = this
    return when (state) {
        State.GOOD -> R.string.telnetec_state_good
        State.CLOSED -> R.string.telnetec_state_clausured
        State.CAUTION -> R.string.telnetec_state_caution
        State.CLAUSURED -> R.string.telnetec_state_temp_closed
        State.UPGRADED -> R.string.telnetec_state_upgraded
        else -> R.string.telnetec_state_other
    }

}

fun Int?.bindMstflState(mstflText: MutableStateFlow<Int?>, mstflCheckbox: MutableStateFlow<Boolean>) {
    // Zero is handled like null: the checkbox is cleared and the number flow keeps its earlier
    // value; any other number, negatives included, is stored and ticks the checkbox.
    if (this == null || this == 0) {
        mstflCheckbox.value = false
    } else {
        mstflText.value = this
        mstflCheckbox.value = true
    }
}

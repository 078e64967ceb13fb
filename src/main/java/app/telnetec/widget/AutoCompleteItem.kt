/*
 * Pairs an id with the title that suggestions display and filter on.
 */
package app.telnetec.widget

data class AutoCompleteItem(
    val id: String,
    val title: String
) {
    override fun toString(): String = "ItemAutoComplete(id=$id, title=$title)"
}

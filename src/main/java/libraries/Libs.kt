package libraries

import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.parseData

data class Libs(
    /**
     * The parsed libraries, sorted by name
     */
    val libraries: List<Library>,
    /**
     * The parsed licenses
     */
    val licenses: Set<License>,
) {
    class Builder {

        /**
         * The raw library meta-data encoded as JSON
         */
        var json: String? = null

        /**
         * Builds the prepared [Libs] object by parsing the loaded data
         *
         * @throws IllegalStateException in case that no data to load is specified
         */
        fun build(): Libs {
            // A null json fails through error() with IllegalStateException before any parsing; the
            // message lists ways to supply the data.
            val result = parseData(json ?: error("Please provide the required library data via the available APIs.\n" +
                    "Depending on the platform this can be done for example via `LibsBuilder().withJson()`.\n" +
                    "For Android there exists an `LibsBuilder.withContext()`, automatically " +
                    "loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                    "When using compose or other parent modules, please check their corresponding APIs."))

            // Libraries sort case-insensitively by name, and equal licenses
            // collapse into one Set entry.
            return Libs(
                result.libraries.sortedWith(NameComparator()),
                result.licenses.toSet()
            )
        }

        /**
         * Internal comparator used to sort the libraries by lowercased name
         */
        internal class NameComparator : Comparator<Library> {
            /**
             * Null arguments throw NullPointerException. Lowercasing puts "apache" before "Zlib",
             * where a plain compare puts 'Z' (90) before 'a' (97).
             */
            override fun compare(o1: Library?, o2: Library?): Int {
                return o1!!.name.lowercase().compareTo(o2!!.name.lowercase())
            }
        }
    }
}

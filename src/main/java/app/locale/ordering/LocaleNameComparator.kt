/*
 * Sorts LocaleItem rows by label text that the fragment resolves with getString.
 */
package app.locale.ordering

import com.zalvoto.telnetec.ui.settings.sections.language.ChangeLanguageFragment
import java.util.Comparator

class LocaleNameComparator(private val fragment: ChangeLanguageFragment) : Comparator<LocaleItem> {
    override fun compare(a: LocaleItem, b: LocaleItem): Int {

        // String.compareTo compares UTF-16 code units, not locale collation, so "Zulu" sorts
        // before "abc".
        return fragment.getString(a.labelRes)
            .compareTo(fragment.getString(b.labelRes))
    }
}

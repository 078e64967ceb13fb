package comparator

import com.zalvoto.telnetec.data.model.Telnetec

/**
 * Orders the items by how suitable they are for kids: "YES" (any age) first, then "YES,n" by the
 * minimum age n ascending, then everything else ("NO", unknown).
 */
class KidsComparator : Comparator<Telnetec> {
    override fun compare(o1: Telnetec, o2: Telnetec): Int = rank(o1).compareTo(rank(o2))

    private fun rank(telnetec: Telnetec): Int {
        val kids = telnetec.kids?.trim() ?: return Int.MAX_VALUE
        if (!kids.startsWith("YES")) return Int.MAX_VALUE
        // "YES" alone means any age; "YES,12" means from 12 years.
        return kids.filter { it.isDigit() }.toIntOrNull() ?: 0
    }
}

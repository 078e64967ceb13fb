package comparator

import com.zalvoto.telnetec.data.model.Telnetec

/**
 * Orders the items newest first by their creation date (`dateCreated`); items without a date go
 * last.
 */
class LastAddedComparator : Comparator<Telnetec> {
    override fun compare(o1: Telnetec, o2: Telnetec): Int {
        val d1 = o1.dateCreated
        val d2 = o2.dateCreated
        return when {
            d1 == null && d2 == null -> 0
            d1 == null -> 1
            d2 == null -> -1
            else -> d2.compareTo(d1)
        }
    }
}

/*
 * Swaps the arguments to invert natural order; reversed() hands back NaturalOrder, so reversing
 * twice allocates nothing.
 */
package app.util.order

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}

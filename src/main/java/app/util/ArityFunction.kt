package app.util

import kotlin.Function as ResultFunction

/**
 * A ResultFunction that also reports how many parameters it takes.
 */
interface ArityFunction<R> : ResultFunction<R> {
    /**
     * Returns the arity of this function.
     */
    val arity: Int
}

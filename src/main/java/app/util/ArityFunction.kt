package app.util

/**
 * A Function that also reports how many parameters it takes.
 */
interface ArityFunction<R> : Function<R> {
    /**
     * Returns the arity of this function.
     */
    val arity: Int
}

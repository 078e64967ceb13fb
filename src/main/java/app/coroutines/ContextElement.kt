package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Base class for a [CoroutineContext.Element] that is identified by the given [key].
 *
 * @param key the key instance for the specified coroutine element type.
 */
public abstract class ContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
	/**
	 * A single element folds by applying the operation once to itself.
	 */
	public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
		return operation(initial, this)
	}
}

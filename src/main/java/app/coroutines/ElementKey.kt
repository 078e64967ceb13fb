package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Base class for type-safe keys whose element type [E] is a subtype of the element type
 * of a base key.
 */
public abstract class ElementKey<B : CoroutineContext.Element, E : B>(
        baseKey: CoroutineContext.Key<B>,
        private val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
	/** The outermost base key in a chain of element keys. */
	public val topmostKey: CoroutineContext.Key<*> = if (baseKey is ElementKey<*, *>) baseKey.topmostKey else baseKey
}

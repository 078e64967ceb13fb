package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A context element that can wrap continuations, found through Key. Overriding the release step is
 * optional.
 */
public interface CoroutineInterceptorLike : CoroutineContext.Element {
	/**
	 * The key of the interceptor element in a context.
	 */
	public companion object Key : CoroutineContext.Key<CoroutineInterceptorLike>

	/**
	 * Returns a continuation for the given [continuation], possibly the argument itself.
	 */
	public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

	/**
	 * Releases a [continuation] that was previously returned by [interceptContinuation].
	 */
	public fun releaseInterceptedContinuation(continuation: Continuation<*>) {
		/* do nothing by default */
	}
}

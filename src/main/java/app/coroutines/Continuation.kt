package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point that returns value of type `T`.
 */
public interface Continuation<in T> {
	/**
	 * The context of the coroutine that corresponds to this continuation.
	 */
	public val context: CoroutineContext

	/**
	 * Resumes the execution of the corresponding coroutine with the given [result].
	 */
	public fun resumeWith(result: Result<T>)
}

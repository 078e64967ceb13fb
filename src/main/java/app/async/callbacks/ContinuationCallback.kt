package app.async.callbacks

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wrapper of [CancellableContinuation] as retrofit [Callback].
 *
 * @param continuation resumed with the response, or with the failure.
 */
class ContinuationCallback(val continuation: CancellableContinuation<Any>) : Callback<Any> {

    /**
     * Resumes the suspended caller by throwing t at its suspension point.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    /**
     * Resumes with the whole Response, whatever its status code; nothing here checks for success.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}

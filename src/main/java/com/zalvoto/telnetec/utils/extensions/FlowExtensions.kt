/*
 * Awaits the first value a flow emits by collecting it in a new scope on Dispatchers.Default, then
 * stops collecting.
 */
package com.zalvoto.telnetec.utils.extensions

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Flow<T>.collectSuspend(): T =
    suspendCancellableCoroutine { cont ->
        val scope = CoroutineScope(Dispatchers.Default)

        val job = scope.launch {
            collect { value ->
                cont.resume(value)
                // Cancels the collecting coroutine after the first value, so resume is called only
                // once.
                cancel()
            }
        }

        cont.invokeOnCancellation {
            job.cancel()
        }
    }

/*
 * Bridges a coroutine Deferred to a ListenableFuture that completes with its value, its
 * cancellation or its exception.
 */
package com.dalmenia.betdroid_lib.util

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion { throwable ->
        when (throwable) {
            // A null cause means normal completion, so getCompleted cannot throw here.
            null -> completer.set(getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(throwable)
        }
    }
    // The returned tag labels the future for debugging.
    tag
}

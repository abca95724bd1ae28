package c2

import androidx.concurrent.futures.c_2
import com.google.common.util.concurrent.ListenableFuture
import d8.Deferred
import java.util.concurrent.CancellationException

/**
 * Adapts this Deferred to a ListenableFuture, mapping cancellation apart from other failures.
 */
fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> = c_2.a { completer ->
    invokeOnCompletion { throwable ->
        when (throwable) {
            // A null cause means the Deferred completed normally, so getCompleted() has a value
            // here.
            null -> completer.b(getCompleted())
            is CancellationException -> completer.c()
            else -> completer.e(throwable)
        }
    }
    // The tag is the block's last expression and so its result.
    tag
}

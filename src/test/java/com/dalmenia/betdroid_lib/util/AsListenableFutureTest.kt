/*
 * Checks that asListenableFuture carries a CompletableDeferred's outcome over even when it arrives
 * after the conversion. A value is returned by get(). An exception arrives as the cause of
 * ExecutionException, as the same object. Cancelling the deferred cancels the future.
 */
package com.dalmenia.betdroid_lib.util

import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ExecutionException

class AsListenableFutureTest {

    @Test
    fun valueFailureAndCancellationReachTheFuture() {
        val value = CompletableDeferred<Int>()
        val valueFuture = value.asListenableFuture()
        value.complete(7)
        assertEquals(7, valueFuture.get())

        val failure = IllegalStateException("boom")
        val failed = CompletableDeferred<Int>()
        val failedFuture = failed.asListenableFuture()
        failed.completeExceptionally(failure)
        // The try yields null if get() does not throw, which then fails assertSame.
        val thrown = try {
            failedFuture.get(); null
        } catch (e: ExecutionException) {
            e.cause
        }
        assertSame(failure, thrown)

        val cancelled = CompletableDeferred<Int>()
        val cancelledFuture = cancelled.asListenableFuture()
        cancelled.cancel()
        assertTrue(cancelledFuture.isCancelled)
    }
}

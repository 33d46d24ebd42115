/*
 * Bridges a Guava ListenableFuture to a suspended coroutine: when run, it cancels the continuation
 * if the future was cancelled, and otherwise resumes it with the future's value or with the cause
 * of an ExecutionException.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] when [futureToObserve] completes and cancels [continuation] when
 * [futureToObserve] is cancelled
 */
class FutureResumer<T>(
    val futureToObserve: ListenableFuture<T>,
    val continuation: CancellableContinuation<T>
) : Runnable {
    override fun run() {
        // The cancellation check comes first so a cancelled future cancels the continuation and
        // never reaches the get call.
        if (futureToObserve.isCancelled) {
            continuation.cancel()
            return
        }

        try {
            continuation.resume(getUninterruptibly(futureToObserve))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(nonNullCause(e))
        }
    }
}

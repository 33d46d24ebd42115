/*
 * Provides deprecated static entry points that run a Room query as a Flow or as one suspend call.
 * Both suspend paths first check whether the database is open, in compatibility mode and already
 * in a transaction. If all three hold, the callable runs directly on the calling thread. Otherwise
 * it runs on the context from DbUtil.transactionContext. executeWithSignal also links coroutine
 * cancellation to an optional platform CancellationSignal.
 */
package unnamed

import android.os.CancellationSignal
import androidx.annotation.RestrictTo
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class CoroutinesRoom {
    companion object {
        @JvmStatic
        @Deprecated("No longer called by generated implementation")
        public fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>,
        ): Flow<R> {
            // Wraps the Callable in a lambda so the flow-building work is handed to
            // RoomFlows.createFlow.
            return RoomFlows.createFlow(db, inTransaction, tableNames) { callable.call() }
        }

        @JvmStatic
        @Deprecated("No longer called by generated implementation")
        public suspend fun <R> executeWithSignal(
            db: RoomDatabase,
            inTransaction: Boolean,
            signal: CancellationSignal?,
            callable: Callable<R>,
        ): R {
            // All three conditions must be true to skip the context switch. If any one is false,
            // the call goes through the transaction context.
            val canWriteNonBlocking =
                db.isOpenInternal && db.inCompatibilityMode() && db.inTransaction()
            if (canWriteNonBlocking) {
                // Run directly on the calling thread
                return callable.call()
            }
            // Otherwise run on the database's coroutine context
            val context = DbUtil.transactionContext(db, inTransaction)
            // Bridges the launched job back to the suspended caller, which resumes with the job's
            // result or its exception.
            return suspendCancellableCoroutine<R> { continuation ->
                val job = db.coroutineScope.launch(context) {
                    try {
                        continuation.resume(callable.call())
                    } catch (throwable: Throwable) {
                        // Catching every Throwable sends callable failures to the caller instead
                        // of leaving them inside the database scope.
                        continuation.resumeWithException(throwable)
                    }
                }
                // On cancellation, a non-null signal is cancelled so the running query can stop,
                // and the launched job is cancelled too.
                continuation.invokeOnCancellation {
                    signal?.cancel()
                    job.cancel()
                }
            }
        }

        @JvmStatic
        @Deprecated("No longer called by generated implementation")
        public suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>,
        ): R {
            val canWriteNonBlocking =
                db.isOpenInternal && db.inCompatibilityMode() && db.inTransaction()
            if (canWriteNonBlocking) {
                // Run directly on the calling thread
                return callable.call()
            }
            // Otherwise run on the database's coroutine context
            val context = DbUtil.transactionContext(db, inTransaction)
            // withContext cancels along with the caller, but no signal is involved here.
            return withContext(context) { callable.call() }
        }
    }
}

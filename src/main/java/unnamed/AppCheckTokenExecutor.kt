/*
 * Fetches an App Check token string as a Result. The strategy picks either a limited-use token or
 * a standard one with optional forced refresh. The task is then awaited, and failures are
 * captured.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken as AppCheckTokenResult
import com.google.firebase.appcheck.FirebaseAppCheck
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class FirebaseAppCheckTokenExecutor(
    private val strategy: AppCheckTokenStrategy,
    private val firebaseAppCheck: FirebaseAppCheck
) : TokenExecutor {
    
    override suspend fun getToken(): Result<String> {
        val task = createTokenTask()
        return executeTokenRequest(task)
    }
    
    private fun createTokenTask(): Task<AppCheckTokenResult> = when (strategy) {
        is AppCheckTokenStrategy.LimitedUse -> firebaseAppCheck.getLimitedUseAppCheckToken()
        is AppCheckTokenStrategy.Standard -> firebaseAppCheck.getAppCheckToken(strategy.forceRefresh)
    }
    
    private suspend fun executeTokenRequest(tokenTask: Task<AppCheckTokenResult>): Result<String> {
        // runCatching catches every Throwable, including the coroutine's CancellationException,
        // which the next step pulls back out.
        val result = runCatching {
            tokenTask.await().token
        }
        // Cancellation is rethrown instead of being returned as a failure
        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            throw error
        }
        // Holds either the token string or a non-cancellation failure.
        return result
    }
}

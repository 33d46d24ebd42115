package unnamed

import androidx.room.f
import java.util.concurrent.Callable

// Each value is computed by running callableFunction
class CallableTableFlow<T>(database: z9k, container: jkc, inTransaction: Boolean, tableNames: Array<out String>, private val callableFunction: Callable<T>) : f<T>(database, container, inTransaction, tableNames) {
    /**
     * The call runs directly in this coroutine and blocks it, and any exception it throws reaches
     * the caller.
     */
    override suspend fun u(): T? = callableFunction.call()
}

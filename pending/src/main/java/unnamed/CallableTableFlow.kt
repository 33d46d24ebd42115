/*
 * Feeds Room's table-tracking LiveData with values from a supplied Callable, so each recompute for
 * the watched tables reruns that Callable.
 */
package unnamed

import androidx.room.InvalidationLiveDataContainer
import androidx.room.RoomDatabase
import androidx.room.RoomTrackingLiveData
import java.util.concurrent.Callable

// Each value is computed by running callableFunction
class CallableTableFlow<T>(database: RoomDatabase, container: InvalidationLiveDataContainer, inTransaction: Boolean, tableNames: Array<out String>, private val callableFunction: Callable<T>) : RoomTrackingLiveData<T>(database, container, inTransaction, tableNames) {
    /**
     * Exceptions thrown by call() propagate unchanged.
     */
    override suspend fun compute(): T? = callableFunction.call()
}

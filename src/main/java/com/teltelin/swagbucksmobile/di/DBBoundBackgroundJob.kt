package com.teltelin.swagbucksmobile.di

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors

/**
 * Background job that coordinates a database result with network operations
 *
 * The job starts when it is constructed: it either publishes the cached value from
 * the database, or queries the network, saves the result and republishes it from
 * the database.
 *
 * Public API
 * - [asLiveData] - Get a [LiveData] of results from the background job
 */
abstract class DBBoundBackgroundJob<ResultType> @MainThread constructor(
    executors: AppExecutors
) {

    /**
     * Helpers live in a private companion so subclasses cannot call them; each one takes the job
     * explicitly or as a receiver to reach the private result.
     */
    private companion object {

        /**
         * Handles posting [Resource.success] values on the result LiveData
         */
        @JvmSynthetic
        internal fun <T> postSuccess(job: DBBoundBackgroundJob<T>, value: T) {
            // postValue is used because the source may emit off the main thread; rapid posts
            // before the main thread runs are coalesced, so only the last value is seen.
            job.result.postValue(Resource.success(value))
        }

        /**
         * Handles setting [Resource.success] values on the result LiveData
         */
        @MainThread
        @JvmSynthetic
        internal fun <T> setSuccess(job: DBBoundBackgroundJob<T>, value: T) {
            // Direct assignment is only legal on the main thread; calling this from a worker
            // throws.
            job.result.value = Resource.success(value)
        }

        /**
         * Handles posting [Resource.loading] values on the result LiveData
         */
        @JvmSynthetic
        internal fun <T> postLoading(job: DBBoundBackgroundJob<T>, value: T) {
            // Posts the cached DB value as loading while the network call is in flight.
            job.result.postValue(Resource.loading(value))
        }

        /**
         * Handles saving a network result into the DB followed by a [reloadFromDb] request
         */
        @JvmSynthetic
        internal fun <T> saveAndReload(
            job: DBBoundBackgroundJob<T>,
            item: T,
            executors: AppExecutors
        ) {

            // Runs on the disk executor; the reload below is only scheduled after this write
            // returns.
            job.saveResult(item)

            // Hops back to the main thread because addSource and loadFromDb are main-thread only.
            executors.mainThread().execute {

                // we specially request a new live data,
                // otherwise we will get immediately last cached value,
                // which may not be updated with latest results received from network.
                job.reloadFromDb()
            }
        }

        /**
         * Handles transitioning to a [Resource.success] with the result of querying the Database
         */
        @MainThread
        @JvmSynthetic
        internal fun <T> DBBoundBackgroundJob<T>.reloadFromDb() {
            // A new LiveData from loadFromDb is requested so the emitted value reflects the saved
            // result, not the stale one held by the previous source.
            val localSource = loadFromDb()

            // Each reload adds a source and none is ever removed here, so repeated reloads leave
            // several DB sources attached to result.
            result.addSource(localSource) { pub ->
                setSuccess(this, pub)
            }
        }

        /**
         * Handles a fresh network result: detaches both sources and saves the result
         * on the disk executor
         */
        @MainThread
        @JvmSynthetic
        internal fun <T> DBBoundBackgroundJob<T>.onFreshResult(
            localSource: LiveData<T>,
            networkSource: LiveData<T>,
            executors: AppExecutors,
            pub: T
        ) {
            // Both sources are detached first so later DB emissions during the save cannot
            // overwrite the state with loading, and a second network emission cannot trigger
            // another save.
            result.removeSource(localSource)
            result.removeSource(networkSource)

            // Saving must leave the main thread because saveResult is a worker-thread operation.
            executors.diskIO().execute {
                saveAndReload(this, pub, executors)
            }
        }

        /**
         * Emits the [DBBoundBackgroundJob.loadFromDb] [LiveData] with a [Resource.success] value
         */
        @MainThread
        @JvmSynthetic
        internal fun <T> DBBoundBackgroundJob<T>.observeDbResult() {
            // Same as reloadFromDb but posts instead of setting, so it tolerates being called from
            // any thread.
            val localSource = loadFromDb()

            result.addSource(localSource) { pub ->
                postSuccess(this, pub)
            }
        }
    }

    /**
     * Single output stream; every state change for this job goes through it.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        // The constructor calls abstract members, so subclasses must not rely on their own fields
        // being initialised when loadFromDb, shouldFetch or fetchFromNetwork run.
        val localSource = loadFromDb()
        // wait for the DB; if [shouldFetch] returns true, engage the API service
        result.addSource(localSource) {
            // detach the DB source before deciding
            result.removeSource(localSource)
            // Decided once, on the first DB value only, because the source was removed just above.
            if (shouldFetch(it)) {
                // Set synchronously so observers see loading before any cached or network value
                // arrives.
                result.value = Resource.loading(null) // loading state without data
                // create the Network (Job) result
                val networkSource = fetchFromNetwork()

                // publish the current DB data as loading while the network call runs
                result.addSource(localSource) { pub ->
                    postLoading(this, pub)
                }

                // wait for the service results
                result.addSource(networkSource) { pub ->
                    onFreshResult(localSource, networkSource, executors, pub)
                }
            } else {
                // transition to successful state
                executors.mainThread().execute {
                    // Deferred via the main executor, so the success value arrives on a later
                    // main-thread turn rather than inside this callback.
                    observeDbResult()
                }
            }
        }
    }

    /**
     * Returns a LiveData Object that represents the resource that's implemented
     *  in the base class.
     */
    fun asLiveData(): LiveData<Resource<ResultType>> = result

    // General Methods that interact with the API Service
    // Uses the AppExecutors to enable asynchronous result publishing

    /**
     * Used to determine if the network should be queried and the database updated
     */
    @MainThread
    abstract fun shouldFetch(data: ResultType): Boolean

    // Called to save the result of the API response into the database.
    @WorkerThread
    abstract fun saveResult(data: ResultType)

    // Called to get the cached data from the database.
    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType>

    // Creates the API call.
    @MainThread
    abstract fun fetchFromNetwork(): LiveData<ResultType>
}

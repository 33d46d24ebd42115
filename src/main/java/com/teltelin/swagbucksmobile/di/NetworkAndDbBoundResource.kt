package com.teltelin.swagbucksmobile.di

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * If [shouldFetch] returns true for the cached data, the NetworkAndDbBoundResource communicates
 * with the Network Service and saves the response into the database.
 *
 * The resulting [Resource] is published through [asLiveData].
 *
 * Public API
 * - [asLiveData] - Get a [LiveData] of results from the background job
 */
abstract class NetworkAndDbBoundResource<ResultType, RequestType> @MainThread constructor(private val appExecutors: AppExecutors) {

    /**
     * Starts with loading(null) so observers get a state before the DB answers.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    // Requests the DataResult Source from the DB
    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) {
            // Removed so the fetch decision is made only for the first DB emission.
            result.removeSource(dbSource)
            if (shouldFetch(it)) {
                // The same dbSource is reattached inside fetchFromNetwork; detaching it first is
                // required since addSource throws if a source is re-added with a different
                // observer.
                fetchFromNetwork(dbSource)
            } else {
                // Without a fetch, every later DB change keeps publishing success.
                result.addSource(dbSource) {
                    result.value = Resource.success(it)
                }
            }
        }
    }

    // Fetches a new list of data from the Network Service
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // The call is created before sources are attached, so the request may already be running
        // when the DB value is republished as loading.
        val apiResponse: LiveData<ApiResponse<RequestType>> = createCall()

        // we re-attach dbSource as a new source, it will dispatch its latest value quickly
        result.addSource(dbSource) {
            result.value = Resource.loading(it)
        }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Both sources go before the outcome is handled so neither can emit a stale loading
            // state afterwards.
            result.removeSource(dbSource)
            when (response.isSuccessful()) {
                true -> {
                    appExecutors.diskIO().execute {
                        // A null body skips the save but the DB is still reloaded and published as
                        // success.
                        processResponse(response)?.let {
                            saveCallResult(it)
                        }
                        appExecutors.mainThread().execute {
                            // A fresh LiveData is loaded so the value includes the data just
                            // saved.
                            val rebuildDataLiveData = loadFromDb()
                            result.addSource(rebuildDataLiveData) {
                                result.value = Resource.success(it)
                            }
                        }
                    }
                }
                false -> {
                    onFetchFailed()
                    result.addSource(dbSource) {
                        // The error carries the last cached DB data, so the UI can still show it.
                        result.value = Resource.error(response.errorMessage, it)
                    }
                }
            }
        }
    }

    // Response Error Handling
    private fun onFetchFailed() {}

    // Fetcher Publicly Available Methods
    /**
     * Returns a LiveData Object that represents the resource that's implemented
     *  in the base class.
     */
    fun asLiveData(): LiveData<Resource<ResultType>> = result

    // General Methods that interact with the API Service
    // Uses the AppExecutors to enable asynchronous result publishing
    // Called to get the cached data from the database.
    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType>

    // Used to determine if the network should be queried and the database updated
    @MainThread
    abstract fun shouldFetch(data: ResultType?): Boolean

    // Creates the API call.
    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    // Called to save the result of the API response into the database.
    @WorkerThread
    abstract fun saveCallResult(item: RequestType)

    // Extracts the body of the API response
    @WorkerThread
    fun processResponse(response: ApiResponse<RequestType>): RequestType? {
        // Returns null when the response has no body.
        return response.body
    }
}

package com.teltelin.swagbucksmobile.di

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.teltelin.modules.shared.Resource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.adsdk.repository.ApiUtils as ApiUtil

/**
 * A generic class that provides a resource fetched from the network.
 *
 * The NetworkBoundResource always communicates with the Network Service, saves the
 * response through [saveCallResult] and publishes the response body.
 *
 * The resulting [Resource] is published through [asLiveData].
 *
 * Public API
 * - [asLiveData] - Get a [LiveData] of results from the background job
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor(private val appExecutors: AppExecutors) {

    /**
     * Single output stream for this request.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    // Placeholder source that never receives a value
    private val ABSENT = MutableLiveData<ResultType>()

    // Starts the network request
    init {
        // The request starts in the constructor, so createCall runs before subclass fields are
        // initialised.
        fetchFromNetwork()
    }

    // Fetches a new list of data from the Network Service
    private fun fetchFromNetwork() {
        val apiResponse = createCall()
        // ABSENT never gets a value, so onCreate never fires and no loading state is published.
        val dbSource = ABSENT

        // Publishes a loading state for values of the placeholder source
        val onCreate: (ResultType?) -> Unit = {
            result.value = Resource.loading(it)
        }

        // Handles the API response
        val onResponse: (ApiResponse<ResultType>?) -> Unit = { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)

            //noinspection ConstantConditions
            when (response!!.isSuccessful()) {
                true -> {
                    appExecutors.diskIO().execute {
                        @Suppress("UNCHECKED_CAST")
                        val item = processResponse(response as ApiResponse<RequestType>)
                        if (item != null) saveCallResult(item)
                        appExecutors.mainThread().execute {
                            // Republishes the response body directly instead of reading back what
                            // saveCallResult stored.
                            result.addSource(ApiUtil.successCall(response.body)) { newData ->
                                result.value = Resource.success(newData)
                            }
                        }
                    }
                }
                false -> {
                    onFetchFailed()
                    // Failure publishes an error with no data since there is no cached source.
                    result.value = Resource.error(response.errorMessage, null)
                }
            }
        }
        // Attach order matters little here because ABSENT never emits; only the API response
        // drives state.
        result.addSource(dbSource, Observer(onCreate))
        result.addSource(apiResponse, Observer(onResponse))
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
    // Called to save the result of the API response into the database.
    @WorkerThread
    abstract fun saveCallResult(item: RequestType)

    // Creates the API call.
    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<ResultType>>

    // Extracts the body of the API response
    @WorkerThread
    fun processResponse(response: ApiResponse<RequestType>?): RequestType? {
        // Throws if response is null; otherwise returns the possibly null body.
        return response!!.body
    }

}

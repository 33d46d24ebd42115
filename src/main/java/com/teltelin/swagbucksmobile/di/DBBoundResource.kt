package com.teltelin.swagbucksmobile.di

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors

/**
 * A resource read from the database only: every value of [loadFromDb] is published as
 * [Resource.success] through [asLiveData]. No network request is made (RequestType is unused).
 */
abstract class DBBoundResource<ResultType, RequestType> @MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        // The DB source is created in the constructor, as NetworkBoundResource starts its call.
        result.addSource(loadFromDb()) { data ->
            result.value = Resource.success(data)
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    // Called to get the data from the database.
    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType?>
}

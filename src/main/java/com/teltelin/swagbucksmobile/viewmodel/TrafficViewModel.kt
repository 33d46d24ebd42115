/*
 * Turns member-id triggers into traffic and validation results. Each setter pushes an id into its
 * own MutableLiveData, and the matching switchMap swaps in a fresh LiveData from
 * TrafficRepository. The response LiveData only run the request while they have an active
 * observer.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.repository.TrafficRepository
import com.teltelin.swagbucksmobile.model.repository.model.response.TrafficValidateResponse

import javax.inject.Inject

import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData

@HiltViewModel
class TrafficViewModel @Inject constructor(var trafficRepository: TrafficRepository) : BaseViewModel<Unit>() {

    private val trafficRequest = MutableLiveData<String>()
    private val validateRequest = MutableLiveData<String>()


    /**
     * setValue must be called on the main thread, and every call starts a new request even if the
     * id is unchanged.
     */
    fun setTrafficRequest(memberId: String) {
        trafficRequest.setValue(memberId)
    }

    fun setValidateRequest(memberId: String) {
        validateRequest.setValue(memberId)
    }

    /**
     * The member id only triggers the call and is not passed to trafficRequest(). Each new id
     * drops the previous repository LiveData in favour of a new one.
     */
    val trafficResponse: LiveData<Resource<TrafficValidateResponse>> = trafficRequest.switchMap { request ->
        if (request == null) AbsentLiveData.create() else
            trafficRepository.trafficRequest()
    }

    val validateResponse: LiveData<Resource<TrafficValidateResponse>> = validateRequest.switchMap { request ->
        if (request == null) AbsentLiveData.create() else
            trafficRepository.trafficValidate()
    }

    companion object{
        private val TAG = TrafficViewModel::class.java.name
    }
}

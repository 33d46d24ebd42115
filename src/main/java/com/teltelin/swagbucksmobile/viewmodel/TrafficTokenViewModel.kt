package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest
import com.teltelin.adsdk.repository.ncrave.NCraveTokenResponse
import com.teltelin.adsdk.vo.Resource
import com.teltelin.swagbucksmobile.model.repository.TrafficTokenRepository
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

/**
 * The ad server's token for the watch tab's no-video page: each request set asks the repository
 * again, and getTrafficResponse follows the latest one.
 */
@HiltViewModel
class TrafficTokenViewModel @Inject constructor(var trafficRepository: TrafficTokenRepository) : ViewModel() {
    private val trafficRequest = MutableLiveData<NCraveTokenRequest>()
    private val trafficResponse: LiveData<Resource<NCraveTokenResponse>> =
        trafficRequest.switchMap { trafficRepository.getToken(it) }

    fun setTrafficRequest(request: NCraveTokenRequest) {
        trafficRequest.value = request
    }

    fun getTrafficResponse(): LiveData<Resource<NCraveTokenResponse>> = trafficResponse
}

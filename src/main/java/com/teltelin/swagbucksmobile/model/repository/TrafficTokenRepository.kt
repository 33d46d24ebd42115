package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData
import com.teltelin.adsdk.AppExecutors
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.adsdk.net.RetrofitCreator
import com.teltelin.adsdk.repository.PureNetworkBoundResource
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest
import com.teltelin.adsdk.repository.ncrave.NCraveTokenResponse
import com.teltelin.adsdk.vo.Resource
import javax.inject.Inject
import unnamed.BaseUrlProvider

/**
 * The ad server's token for the member and device (with its views per reward), for the watch
 * tab's no-video page, from the ad server at the API origin the app keeps (BaseUrlProvider).
 */
class TrafficTokenRepository @Inject constructor() {

    fun getToken(request: NCraveTokenRequest): LiveData<Resource<NCraveTokenResponse>> =
        object : PureNetworkBoundResource<NCraveTokenResponse, NCraveTokenResponse>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<NCraveTokenResponse>> =
                RetrofitCreator.create(true, true, "", BaseUrlProvider.instance.defaultBaseUrl()).getToken(request)

            override fun saveCallResult(item: NCraveTokenResponse) {}
        }.asLiveData()

    companion object {
        val TAG = TrafficTokenRepository::class.java.canonicalName
    }
}

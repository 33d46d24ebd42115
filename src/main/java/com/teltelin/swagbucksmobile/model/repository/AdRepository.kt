/*
 * Sends video ad segment reports and builds them. videoStatus sends a VideoSegment together with a
 * map holding the stored token, through a NetworkBoundResource. It exposes the outcome as LiveData
 * and stores nothing from the response. getSegmentRequest builds a VideoSegment from the
 * engagement value, the current time and the fill counts of each network.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.model.AdFillData
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegmentResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

import java.util.HashMap

import javax.inject.Inject

class AdRepository @Inject constructor(
    val mRestApi: AppService,
    private val mPreferences: AppPreferenceManager,
    val mExecutors: AppExecutors
) {

    fun videoStatus(videoStatusRequest: VideoSegment?): LiveData<Resource<VideoSegmentResponse>> {
        // The token is read once, when videoStatus is called, and createCall uses that same map.
        val map: MutableMap<String, String?> = HashMap()
        map["token"] = mPreferences.getString("token")
        return object : NetworkBoundResource<VideoSegmentResponse, VideoSegmentResponse>(mExecutors) {
            // Left empty, so the response only reaches observers.
            override fun saveCallResult(apiResponse: VideoSegmentResponse) {

            }
                override fun createCall(): LiveData<ApiResponse<VideoSegmentResponse>> {
                    return mRestApi.videoStatus(map, videoStatusRequest)
            }
        }.asLiveData()

    }


    /**
     * In getSegmentRequest a null adFillData gives an empty AdData array. Otherwise each
     * AdFillData becomes one AdData with its networkID, fills and unfills, so three entries give
     * three. The time is System.currentTimeMillis() at the moment of the call.
     */
    companion object {
        /**
         * The segment report for one ad flow: the member's engagement and the fills and unfills per
         * ad network, under a transaction id of the report's time.
         */
        @JvmStatic
        fun getSegmentRequest(engagement: Int, memberId: String?, adFillData: List<AdFillData>?): VideoSegment =
            VideoSegment(engagement, System.currentTimeMillis(),
                (adFillData ?: emptyList()).map { VideoSegment.AdData(it.networkID, it.fills, it.unfills) }.toTypedArray())
    }
}

package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyGoalMeter
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyPollResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GetMonthlyBonusResp
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

import javax.inject.Inject

/**
 * The daily goal meter and the monthly bonus of the older home screens (apm-28, apm-119,
 * apm-120), each fetched fresh on every call and handed on as it comes.
 */
class DailyPollRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val appService: AppService,
) {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /** activate=true enrols the member in the daily goal before the meter comes back. */
    fun getDailyGoalData(body: Map<String, String>): LiveData<Resource<DailyGoalMeter>> {
        return object : NetworkBoundResource<DailyGoalMeter, DailyGoalMeter>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: DailyGoalMeter) {
            }

            public override fun createCall(): LiveData<ApiResponse<DailyGoalMeter>> {
                return appService.dailyGoalMeter(body)
            }
        }.asLiveData()
    }

    fun getMonthlyBonusData(body: Map<String, Any>?): LiveData<Resource<GetMonthlyBonusResp>> {
        return object : NetworkBoundResource<GetMonthlyBonusResp, GetMonthlyBonusResp>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: GetMonthlyBonusResp) {
            }

            public override fun createCall(): LiveData<ApiResponse<GetMonthlyBonusResp>> {
                return appService.getMonthlyBonus(body)
            }
        }.asLiveData()
    }

    fun claimMonthlyBonus(body: Map<String, Any>?): LiveData<Resource<GeneralResponse>> {
        return object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: GeneralResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<GeneralResponse>> {
                return appService.claimMonthlyBonus(body)
            }
        }.asLiveData()
    }

    /** Today's poll of the older onboarding list (apm-20): the question, or its votes once answered. */
    fun getDailyPollData(): LiveData<Resource<DailyPollResponse>> {
        return object : NetworkBoundResource<DailyPollResponse, DailyPollResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: DailyPollResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<DailyPollResponse>> {
                return appService.getDailyPollResponse("token=" + android.net.Uri.encode(preferenceManager.getString("token")))
            }
        }.asLiveData()
    }

    /** A vote on the poll (apm-21); the answer comes back with the poll's votes. */
    fun getDailyPollResultData(pollId: String, answerId: String): LiveData<Resource<DailyPollResponse>> {
        return object : NetworkBoundResource<DailyPollResponse, DailyPollResponse>(appExecutors = appExecutors) {
            public override fun saveCallResult(item: DailyPollResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<DailyPollResponse>> {
                return appService.getDailyPollResultResponse("token=" + android.net.Uri.encode(preferenceManager.getString("token"))
                        + "&id=" + android.net.Uri.encode(pollId) + "&answerID=" + android.net.Uri.encode(answerId))
            }
        }.asLiveData()
    }
}

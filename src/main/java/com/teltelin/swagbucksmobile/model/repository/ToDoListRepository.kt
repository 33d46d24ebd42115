/*
 * Fetches the onboarding to-do list from the app service. The call is wrapped in a
 * NetworkBoundResource and exposed as LiveData of Resource.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse

import javax.inject.Inject

class ToDoListRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val appService: AppService,
) {

    fun getOnBoardingList(body: MutableMap<String, String>?): LiveData<Resource<OnboardingListResponse?>> {
        return object :
            NetworkBoundResource<OnboardingListResponse?, OnboardingListResponse>(appExecutors = appExecutors) {
            /**
             * This is empty, so the response is not stored anywhere and reaches callers only
             * through the returned LiveData.
             */
            public override fun saveCallResult(item: OnboardingListResponse) {
            }

            public override fun createCall(): LiveData<ApiResponse<OnboardingListResponse?>> {
                // body is passed on exactly as given, including null.
                return appService.getOnBoardingList(body)
            }
        }.asLiveData()
    }
}

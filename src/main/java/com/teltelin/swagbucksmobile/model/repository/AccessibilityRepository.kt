/*
 * Loads the "popular" merchant offer list for the stored token and caches the merchants in the
 * local database. getMerchantOfferList wraps the request in a NetworkBoundResource. That
 * resource's createCall sends the request, and its saveCallResult maps the response to merchant
 * rows and inserts them. Callers observe the returned LiveData of Resource.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.networking.data.model.response.MerchantListResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.MerchantDao

import javax.inject.Inject

import unnamed.CoroutineRunner
import unnamed.DispatcherProvider
import unnamed.MerchantMapper

class AccessibilityRepository @Inject constructor(
    private val appService: AppService,
    private val appExecutors: AppExecutors,
    private val appPreferenceManager: AppPreferenceManager,
    private val merchantDao: MerchantDao
) {

    fun getMerchantOfferList(): LiveData<Resource<MerchantListResponse>> {
        return object : NetworkBoundResource<MerchantListResponse, MerchantListResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<MerchantListResponse>> {
                // The token is read from preferences each time the resource creates its call, so
                // it always uses the latest saved token.
                return appService.getMerchantOfferList(
                    appPreferenceManager.getString("token"), "popular"
                )
            }

            override fun saveCallResult(response: MerchantListResponse) {
                // A null or empty merchant list writes nothing, and the rows already cached stay
                // as they were.
                if (!response.merchantResponses.isNullOrEmpty()) {
                    // The insert is launched on the background dispatcher and does not run on the
                    // thread that called saveCallResult.
                    CoroutineRunner.runOn(DispatcherProvider.background()) {
                        merchantDao.run {
                            // The !! throws inside the background job if the mapper returns null.
                            insertMerchant(MerchantMapper.of(response).toMerchantDataList()!!)
                        }
                    }

                }
            }
        }.asLiveData()

    }
}

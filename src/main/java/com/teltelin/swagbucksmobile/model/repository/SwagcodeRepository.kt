/*
 * Redeems a typed swag code through the app service, and reads or deletes stored push alerts
 * through the push-alert DAO. Redemption is wrapped in a NetworkBoundResource whose save step is
 * empty, so its result reaches callers only through the returned LiveData. The alert methods are
 * suspend functions. The token and member id both come from the field-injected preference manager.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagCodeResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.PushAlertDao
import com.teltelin.core.shared.EncryptionUtils

import javax.inject.Inject

class SwagcodeRepository @Inject constructor(
    private val appService: AppService, private val appExecutors: AppExecutors,
    private val pushAlertDao: PushAlertDao
    ) {

    /**
     * This is filled by field injection after construction. Every use goes through !!, so a call
     * made before injection throws NullPointerException.
     */
    @Inject
    @JvmField
    var preferenceManager: AppPreferenceManager? = null


    fun redeemSwagcode(codeText: String): LiveData<Resource<SwagCodeResponse>> {
        return object : NetworkBoundResource<SwagCodeResponse, SwagCodeResponse>(appExecutors) {

            public override fun saveCallResult(item: SwagCodeResponse) {

            }

            override fun createCall(): LiveData<ApiResponse<SwagCodeResponse>> {
                // The third argument is an MD5 hash of the same codeText with a fixed salt string
                // appended to it.
                return appService.redeemSwagcode(
                    preferenceManager!!.getString("token"),
                    codeText,
                    EncryptionUtils.getHashMd5FromString(codeText + "YOUR_SWAGCODE_HASH_SALT")
                )

            }

        }.asLiveData()
    }

    suspend fun getAlertsFromDB(): List<PushAlertBean> {
        val memId = preferenceManager!!.getString("member_id_key")
        // updateMemberId runs with the same id before the query, so the read that follows sees its
        // effect.
        pushAlertDao.updateMemberId(memId)
        return pushAlertDao.getAllPushAlerts(memId) as List<PushAlertBean>
    }

    suspend fun deletePush(pushId: Int) {
        pushAlertDao.deleteSinglePush(pushId)
    }

    suspend fun deleteAllPush() {
        pushAlertDao.deleteAllPush()
    }
}

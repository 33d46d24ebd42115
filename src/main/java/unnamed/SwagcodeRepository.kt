/*
 * Combines a push-alert database, a network source and stored preferences. Alerts are read for the
 * member id held in preferences and then mapped. Swagcodes are redeemed with the stored token, and
 * the delete methods pass straight through to the DAO.
 */
package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.model.storage.PushAlertDao
import javax.inject.Inject

class SwagcodeRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val pushAlertDao: PushAlertDao,
    private val preferenceStore: PreferencesStore
) {
    suspend fun getAlertsFromDB(): List<PushAlert> {
        val memId = preferenceStore.getString("member_id_key")
        // Passes the stored member id to the DAO before querying alerts by that same id. If the
        // DAO returns null, the method returns an empty list.
        pushAlertDao.updateMemberId(memId)
        return pushAlertDao.getAllPushAlerts(memId)
            ?.toList()
            ?.map { PushAlertMapper.map(it) } ?: emptyList()
    }


    suspend fun redeemSwagcode(codeText: String): Resource<SwagCodeResult> {
        val authToken = preferenceStore.getString("token")
        // Only success data is mapped. On error, the message and code are kept and the data is set
        // to null.
        return when (val resource =
            networkDataSource.getSwagCode(authToken, codeText)) {
            is Resource.Success -> Resource.success(SwagCodeMapper.map(resource.data))
            is Resource.Error -> Resource.error(resource.message, null, resource.code)
        }

    }

    suspend fun clearAlerts() {
        pushAlertDao.deleteAllPush()

    }

    /**
     * Makes the same DAO call as clearAlerts.
     */
    suspend fun deleteAllAlerts() {
        pushAlertDao.deleteAllPush()
    }

    suspend fun deleteAlert(id: Int) {
        pushAlertDao.deleteSinglePush(id)
    }
}

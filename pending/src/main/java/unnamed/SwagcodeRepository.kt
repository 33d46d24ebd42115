package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

class SwagcodeRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val pushAlertDao: PushAlertDao,
    private val preferenceStore: PreferencesStore
) {
    suspend fun getAlertsFromDB(): List<PushAlert> {
        // The cast throws if the stored member id is null or not a String.
        val memId = preferenceStore.read("member_id_key") as String
        // Refreshes before reading, so the returned list reflects the refresh.
        pushAlertDao.refreshAlerts(memId)
        return pushAlertDao.getAlerts(memId)
            ?.toList()
            ?.map { PushAlertMapper.map(it) } ?: emptyList()
    }


    suspend fun redeemSwagcode(codeText: String): Resource<SwagCodeResult> {
        val authToken = preferenceStore.read("token") as String
        return when (val resource =
            networkDataSource.getSwagCode(authToken, codeText)) {
            is Resource.Success -> Resource.success(resource.data?.let { SwagCodeMapper.map(it) })
            is Resource.Error -> Resource.error(resource.message, null, resource.code)
        }

    }

    suspend fun clearAlerts() {
        pushAlertDao.deleteAll()

    }

    suspend fun deleteAllAlerts() {
        pushAlertDao.deleteAll()
    }

    suspend fun deleteAlert(id: Int) {
        pushAlertDao.delete(id)
    }
}

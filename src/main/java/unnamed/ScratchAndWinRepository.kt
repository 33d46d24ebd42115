/*
 * Fetches XP info and XP redemption data from the network using a token read from preferences,
 * mapping each successful response to domain models and forwarding errors with their message and
 * code and null data. Successful XP info responses also seed a preference cache.
 */
package unnamed

import com.google.gson.Gson
import com.teltelin.core.networking.model.UserStatusRequest
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

class ScratchAndWinRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {

    /**
     * Read on every call, so no token is held in memory.
     */
    private suspend fun getToken(): String {
        return preferencesStore.getString("token")
    }

    private val gson = Gson()
    /**
     * Write-once: each key is saved only while its stored value is blank, so later fetches never
     * overwrite cached levels or winner.
     */
    private suspend fun cacheXpInfo(xpInfo: UserData) {
        val xpInfoLevels = preferencesStore.getString("XP_INFO_LEVELS")
        if (xpInfoLevels.isBlank()) {
            preferencesStore.save(
                "XP_INFO_LEVELS",
                gson.toJson(xpInfo.levels)
            )
        }
        val xpInfoWinner = preferencesStore.getString("XP_INFO_WINNER")
        if (xpInfoWinner.isBlank()) {
            preferencesStore.save(
                "XP_INFO_WINNER",
                gson.toJson(xpInfo.winner)
            )
        }
    }

    suspend fun getXPInfo(): Resource<UserData> = when (val xpInfo = networkDataSource.getXPInfo(
        UserStatusRequest().apply { token = getToken() }.mapFormUrlEncodedRequest)) {
        is Resource.Success -> {
            val userData = xpInfo.data.toUserData()
            // Runs before the result is returned, so the cache is filled by the time callers get
            // the data.
            cacheXpInfo(userData)
            Resource.success(userData)
        }
        is Resource.Error -> {
            Resource.error(xpInfo.message, null, xpInfo.code)
        }
    }

    suspend fun getXPRedeem(): Resource<XPRedeem> = when (val response = networkDataSource.getXPRedeem(
        getToken())) {
        is Resource.Success -> Resource.success(response.data.toXPRedeem())
        is Resource.Error -> Resource.error(response.message, null, response.code)
    }
}

package unnamed

import com.teltelin.core.networking.model.response.NetworkUserStatusResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Fetches the signed-in member's status (apm-3) with the stored session token and keeps the
 * member id and e-mail check state it reports; a failure leaves the stored values as they were.
 */
class GetUserStatusUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend operator fun invoke(): Resource<NetworkUserStatusResponse> {
        val result = networkDataSource.getUserStatus(preferenceManager.getString("token"), false, null)
        if (result is Resource.Success) {
            preferenceManager.save("member_id_key", result.data.memberId.toString())
            preferenceManager.save("EMAIL_VERIFIED", result.data.emailVerified)
        }
        return result
    }
}

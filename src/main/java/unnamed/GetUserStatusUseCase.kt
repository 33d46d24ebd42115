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

    /**
     * The same call as the member's [UserStatus], also keeping the balance, XP balance and
     * registration date the app bar and onboarding read; errors keep their message and code.
     */
    suspend fun execute(): Resource<UserStatus> = when (val result = invoke()) {
        is Resource.Success -> {
            preferenceManager.save("swagbucks", result.data.bucks)
            preferenceManager.save("xp_balance", result.data.xpBalance)
            preferenceManager.save("regesteredDate", result.data.registeredDate)
            Resource.success(result.data.toUserStatus())
        }
        is Resource.Error -> Resource.error(result.message, null, result.code)
    }
}

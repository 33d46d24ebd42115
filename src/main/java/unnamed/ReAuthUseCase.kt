package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/**
 * Re-authenticates a Google SSO member (apm-141) with a Google ID token; the server checks that the
 * token names the signed-in member.
 */
class ReAuthUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun reAuth(token: String): Result<Unit> =
        when (val result = userRepository.reAuthGoogleSsoMembers(token)) {
            is Resource.Success -> Result.success(Unit)
            is Resource.Error -> Result.failure(IllegalStateException(result.message))
        }
}

package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** Asks the server whether an account exists for an email address (apm-31). */
class CheckEmailExistUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(email: String): EmailCheckResult =
        when (val result = userRepository.checkSsoCredentialExists(SsoCredentialCheckRequest(email.trim()))) {
            is Resource.Success ->
                if (result.data.statusCode == 200) EmailCheckResult.Success(result.data.emailExists)
                else EmailCheckResult.Failure(result.data.message)

            is Resource.Error -> EmailCheckResult.Failure(result.message)
        }
}

package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject

/**
 * Creates an account with email and password (apm-4), with the sign-up source the app carries
 * (campaign, affiliate, install ids), and sorts the server's answer into a [RegisterResult].
 */
class RegisterWithEmailUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceManager: AppPreferenceManagerInterface,
) {
    suspend operator fun invoke(email: String, password: String): RegisterResult {
        val request = UserRegistrationRequest(
            email = email.trim(),
            password = password,
            cmpId = AppConstants.CMP_ID,
            cxsignuppId = AppConstants.CXSIGNUPP_ID,
            hasOffersId = preferenceManager.getString("hasOffersId"),
            affsid = AppConstants.AFFSID,
            firebaseInstanceId = AppConstants.FIREBASE_INSTANCE_ID,
            appsflyerId = AppConstants.APPSFLYER_ID,
        )
        return when (val result = userRepository.getUserRegistration(request)) {
            is Resource.Error -> RegisterResult.Error(RegisterError.NoNetwork)
            is Resource.Success -> {
                val body = result.data
                val errors = body.errors.orEmpty()
                val token = body.token
                when {
                    body.statusCode == 200 && token != null -> {
                        // The home screen reads these to route the new member to the games
                        // onboarding or the regular onboarding (HomeActivityViewModel).
                        preferenceManager.save("should_show_games_onboarding", true)
                        preferenceManager.save("pref_key_onboarding_first_shown_after_register", true)
                        RegisterResult.Success(token)
                    }
                    errors.any { it.startsWith("Password_") } -> RegisterResult.Error(RegisterError.InvalidPassword)
                    else -> RegisterResult.Error(RegisterError.Message(body.message ?: "An error has occurred"))
                }
            }
        }
    }
}

package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject

/**
 * Creates an account from a Google account (Google sign-up) with the sign-up source the app
 * carries; on success the Google ID token is handed back for the login that follows.
 */
class EmailRegistrationUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceManager: AppPreferenceManagerInterface,
) {
    suspend fun register(googleAccountInformation: GoogleAccountInformation): RegisterResult {
        val request = GoogleSignUpRequest(
            givenName = googleAccountInformation.givenName,
            familyName = googleAccountInformation.familyName,
            email = googleAccountInformation.email,
            idToken = googleAccountInformation.idToken,
            cmpId = AppConstants.CMP_ID,
            hasOffersId = preferenceManager.getString("hasOffersId"),
            firebaseInstanceId = AppConstants.FIREBASE_INSTANCE_ID,
            cxsignuppId = AppConstants.CXSIGNUPP_ID,
            affsid = AppConstants.AFFSID,
            appsflyerId = AppConstants.APPSFLYER_ID,
        )
        return when (val result = userRepository.getGoogleSignUp(request)) {
            is Resource.Error -> RegisterResult.Error(RegisterError.NoNetwork)
            is Resource.Success -> {
                val idToken = googleAccountInformation.idToken
                if (result.data.statusCode == 200 && idToken != null) {
                    // The home screen reads these to route the new member to the games
                    // onboarding or the regular onboarding (HomeActivityViewModel).
                    preferenceManager.save("should_show_games_onboarding", true)
                    preferenceManager.save("pref_key_onboarding_first_shown_after_register", true)
                    RegisterResult.Success(idToken)
                } else {
                    RegisterResult.Error(RegisterError.Message(result.data.message ?: "An error has occurred"))
                }
            }
        }
    }
}

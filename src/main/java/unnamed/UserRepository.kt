package unnamed

import com.teltelin.core.networking.model.response.NetworkPhonePinResponse
import com.teltelin.core.networking.model.response.NetworkPhonePinVerifyResponse
import com.teltelin.core.shared.Resource

/**
 * The member's account calls (sign in, sign up, SSO, status, phone PIN, re-auth), as domain
 * results; [UserRepositoryImpl] maps them from the network data source.
 */
interface UserRepository {
    suspend fun getForgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Resource<ForgotPasswordResult>

    suspend fun getFacebookLogin(facebookLoginRequest: FacebookLoginRequest): Resource<LoginData>

    suspend fun getStaticUserInfo(): Resource<StaticUserInfoResult>

    suspend fun getGoogleSignUp(googleSignUpRequest: GoogleSignUpRequest): Resource<GoogleSignUpResult>

    suspend fun getUserLogin(loginRequest: LoginRequest, appCheckToken: String?): Resource<LoginData>

    suspend fun reAuthGoogleSsoMembers(googleToken: String): Resource<Unit>

    suspend fun checkSsoCredentialExists(ssoCredentialCheckRequest: SsoCredentialCheckRequest): Resource<SsoCredentialCheckResult>

    suspend fun getUserStatus(
        token: String?,
        hasPermissionsChange: Boolean = false,
        permissionValues: String? = null
    ): Resource<UserStatus>

    suspend fun logout(): Resource<Unit>

    suspend fun verifyPhonePin(pin: String): Resource<NetworkPhonePinVerifyResponse>

    suspend fun sendPhonePin(phone: String): Resource<NetworkPhonePinResponse>

    suspend fun getGoogleLogin(googleLoginRequest: GoogleLoginRequest): Resource<LoginData>

    suspend fun getUserRegistration(userRegistrationRequest: UserRegistrationRequest): Resource<UserRegistrationResult>
}

/*
 * Performs the app's user account operations (logins, sign-ups, registration, password reset, user
 * info and status, phone PIN checks, logout) by passing each request to NetworkDataSource and
 * converting the response. On Success the network payload goes through a per-type converter into a
 * domain result. On Error the message and code are kept and the data is set to null. Calls that
 * need authorization first read the saved token from PreferencesStore. The class keeps no state
 * apart from its two injected collaborators.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkLoginResponse
import com.teltelin.core.networking.model.response.NetworkPhonePinResponse
import com.teltelin.core.networking.model.response.NetworkPhonePinVerifyResponse
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * Each override makes one network call, and none of them write to preferencesStore, so calling
 * order between methods does not matter here.
 */
internal class UserRepositoryImpl @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) : UserRepository {

    /**
     * Only the email field of the request is sent; an Error drops any payload, so callers get just
     * message and code.
     */
    override suspend fun getForgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Resource<ForgotPasswordResult> {
        return when (
            val result = networkDataSource.requestPasswordReset(
                forgotPasswordRequest.email
            )
        ) {
            is Resource.Success -> Resource.success(result.data.toForgotPasswordResult())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }
    }

    /**
     * The request is converted to a network model and then to its form-url-encoded map. The
     * response goes through toLoginResource, so Facebook, Google and credential logins all yield
     * the same LoginData shape.
     */
    override suspend fun getFacebookLogin(facebookLoginRequest: FacebookLoginRequest): Resource<LoginData> {
        val facebookLoginFormUrlEncodedRequest =
            facebookLoginRequest.toFacebookLoginRequest().mapFormUrlEncodedRequest
        return networkDataSource.getFacebookLoginResponse(facebookLoginFormUrlEncodedRequest)
            .toLoginResource()
    }

    /**
     * The token is read from preferences on every call rather than cached, so a token saved
     * elsewhere is picked up by the next call.
     */
    override suspend fun getStaticUserInfo(): Resource<StaticUserInfoResult> {
        val token = getToken()
        return when (val result = networkDataSource.getStaticUserInfo(token)) {
            is Resource.Success -> Resource.success(result.data.toStaticUserInfoResult())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }
    }

    /**
     * Unlike getGoogleLogin, this returns GoogleSignUpResult, not LoginData, so its result is not
     * passed through toLoginResource.
     */
    override suspend fun getGoogleSignUp(googleSignUpRequest: GoogleSignUpRequest): Resource<GoogleSignUpResult> {
        val googleSignUpFormUrlEncodedRequest =
            googleSignUpRequest.toGoogleSignUpRequest().mapFormUrlEncodedRequest
        return when (
            val result = networkDataSource.getGoogleSignupResponse(
                googleSignUpFormUrlEncodedRequest
            )
        ) {
            is Resource.Success -> Resource.success(result.data.toGoogleSignUpResult())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }
    }

    /**
     * Arguments are positional, so their order must match loginWithCredentials's parameters;
     * appCheckToken may be null and is passed on as it is.
     */
    override suspend fun getUserLogin(
        loginRequest: LoginRequest,
        appCheckToken: String?
    ): Resource<LoginData> {
        return networkDataSource.loginWithCredentials(
            loginRequest.email,
            loginRequest.password,
            loginRequest.optionStatus,
            loginRequest.optionFlag,
            loginRequest.deviceModel,
            loginRequest.osVersion,
            loginRequest.hasOffersId,
            loginRequest.advertiserId,
            loginRequest.authWith,
            appCheckToken
        ).toLoginResource()
    }

    /**
     * The data source result is returned unmapped; it pairs the stored session token with the
     * caller's Google token.
     */
    override suspend fun reAuthGoogleSsoMembers(
        googleToken: String
    ): Resource<Unit> {
        val token = getToken()
        return networkDataSource
            .reAuthGoogleSSOMembers(token, googleToken)
    }

    /**
     * Only the email is checked, through checkEmailExists, whatever else the request carries.
     */
    override suspend fun checkSsoCredentialExists(
        ssoCredentialCheckRequest: SsoCredentialCheckRequest
    ): Resource<SsoCredentialCheckResult> {
        return when (
            val result = networkDataSource.checkEmailExists(
                ssoCredentialCheckRequest.email
            )
        ) {
            is Resource.Success -> Resource.success(result.data.toSsoCredentialCheckResult())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }
    }

    /**
     * Unlike the other authenticated calls, the token comes from the caller and may be null; it is
     * not read from preferences here.
     */
    override suspend fun getUserStatus(
        token: String?,
        hasPermissionsChange: Boolean,
        permissionValues: String?
    ): Resource<UserStatus> =
        when (
            val result = networkDataSource.getUserStatus(
                token,
                hasPermissionsChange,
                permissionValues
            )
        ) {
            is Resource.Success -> Resource.success(result.data.toUserStatus())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }

    /**
     * Only the server call happens here; this method leaves the stored token in preferences
     * untouched.
     */
    override suspend fun logout(): Resource<Unit> {
        val token = getToken()
        return networkDataSource.getLogoutResponse(token)
    }

    /**
     * The networking response type is returned directly, so callers depend on the network model
     * rather than a domain type.
     */
    override suspend fun verifyPhonePin(pin: String): Resource<NetworkPhonePinVerifyResponse> {
        val token = getToken()
        return networkDataSource.verifyPinSentFromPhone(token, pin)
    }

    /**
     * Like verifyPhonePin, this uses the stored token and returns the raw network response.
     */
    override suspend fun sendPhonePin(phone: String): Resource<NetworkPhonePinResponse> {
        val token = getToken()
        return networkDataSource.sendPhonePinVerification(token, phone)
    }

    override suspend fun getGoogleLogin(
        googleLoginRequest: GoogleLoginRequest
    ): Resource<LoginData> {
        val googleLoginFormUrlEncodedRequest =
            googleLoginRequest.toGoogleLoginRequest().mapFormUrlEncodedRequest
        return networkDataSource.getGoogleLoginResponse(googleLoginFormUrlEncodedRequest)
            .toLoginResource()
    }

    /**
     * The nine fields are passed positionally and must stay in the order that register declares
     * them.
     */
    override suspend fun getUserRegistration(
        userRegistrationRequest: UserRegistrationRequest
    ): Resource<UserRegistrationResult> {
        return when (
            val result = networkDataSource.register(
                userRegistrationRequest.email,
                userRegistrationRequest.password,
                userRegistrationRequest.cxsignuppId,
                userRegistrationRequest.cmpId,
                userRegistrationRequest.belnovioSessionId,
                userRegistrationRequest.hasOffersId,
                userRegistrationRequest.affsid,
                userRegistrationRequest.firebaseInstanceId,
                userRegistrationRequest.appsflyerId
            )
        ) {
            is Resource.Success -> Resource.success(result.data.toUserRegistrationResult())
            is Resource.Error -> Resource.error(
                message = result.message,
                data = null,
                code = result.code
            )
        }
    }

    /**
     * The "token" key is shared by getStaticUserInfo, reAuthGoogleSsoMembers, logout,
     * verifyPhonePin and sendPhonePin.
     */
    private suspend fun getToken(): String = preferencesStore.getString("token")

    /**
     * Shared by the three login paths; the when covers Success and Error, and the Error branch
     * drops the data.
     */
    private fun Resource<NetworkLoginResponse>.toLoginResource(): Resource<LoginData> {
        return when (this) {
            is Resource.Success -> Resource.success(this.data.toLoginData())
            is Resource.Error -> Resource.error(
                message = this.message,
                data = null,
                code = this.code
            )
        }
    }
}

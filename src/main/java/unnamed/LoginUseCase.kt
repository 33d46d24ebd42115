/*
 * Turns email, Facebook and Google sign-in attempts into a LoginResult. Each public login method
 * builds a request, calls userRepository, and hands the returned Resource to handleResource, which
 * maps server message strings and status codes to a LoginResultType. On status 200,
 * handleGlobalSettings saves the session values and runs the country check. A supported country
 * leads to loginSuccess, which stores the profile in preferences, sets analytics and attribution
 * ids, then runs the identify and user-status use cases. An unsupported country wipes preferences,
 * the local database and analytics instead, while the email path also needs a token from
 * appCheckGate before any request is sent.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.utils.CountrySupport
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.rallelio.sdk.Button
import javax.inject.Inject
import unnamed.ErrorMessage.PlainText
import unnamed.ErrorMessage.StringResourceText
import timber.log.Timber

class LoginUseCase @Inject constructor(
    val userRepository: UserRepository,
    val prefManager: AppPreferenceManagerInterface,
    val analyticsService: AnalyticsService,
    val deleteDatabaseUseCase: DeleteDatabaseUseCase,
    private val identifyUserUseCase: IdentifyUserUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val appCheckGate: AppCheckGate
) {

    /**
     * Checks if the user's country is supported for the application.
     *
     * If the user's country code is missing or not supported, it clears the database and analytics.
     *
     * @param loginData The user's login data, containing the country code.
     * @param supportedCountry The supported country codes.
     * @param localeRestriction The device locale restriction.
     * @return `true` if the user's country is supported, `false` otherwise.
     */
    private suspend fun checkCountry(
        loginData: LoginData, supportedCountry: String, localeRestriction: String
    ): Boolean {
        // A null country code skips CountrySupport.check entirely and counts as unsupported.
        val isCountrySupported = loginData.countryCode?.let {
            CountrySupport.check(
                supportedCountry,
                localeRestriction,
                it,
            )
        } ?: false

        // If the user's country code does not match any of the supported or in restricted country list, return false
        return if (!isCountrySupported) {
            // Wipes preferences and the database, then resets analytics, so the member id and
            // token saved moments earlier by handleGlobalSettings do not remain stored.
            clearDataBase()
            resetAnalytics()
            false
        } else true
    }

    private suspend fun clearDataBase() {
        prefManager.clearSharedPreference()
        deleteDatabaseUseCase.deleteDatabase()
        // Button SDK data is cleared only while the BUTTON feature flag is on.
        if (FeatureFlag.hasFeature(Features.BUTTON)) Button.clearAllData()
    }

    /**
     * Builds the login request for the user.
     *
     * This function constructs a [LoginRequest] object with the provided email and password, as well
     * as other device and offer-related information. It also handles the logic for the "first login"
     * case to include the hasOfferId in the request.
     *
     * @return A [LoginRequest] object containing the user's login credentials and device information.
     */
    private fun buildLoginRequest(
        email: String, password: String,
    ): LoginRequest {
        val loginRequest = LoginRequest()
        // Read from the global prefs; loginWithEmail sets it to true after the first fully
        // successful email login.
        val isFirstLogin =
            prefManager.getSharedPrefGlobalBooleanData("pref_key_first_login")
        var hasOfferId =
            prefManager.getString("hasOffersId")
        // A stored empty value is replaced by a random id of length 16 for this request; it is not
        // written back, and a null value stays null.
        if (hasOfferId != null && hasOfferId.isEmpty()) {
            hasOfferId = GlobalUtility.getRandomUUID(16)
        }
        // hasOfferId is sent until a first login succeeds; loginWithEmail then sets the flag
        if (!isFirstLogin) {
            loginRequest.hasOffersId = hasOfferId
        }

        loginRequest.email = email
        loginRequest.password = password
        // authWith, optionStatus and optionFlag are the same fixed values on every email request.
        loginRequest.authWith = 1
        loginRequest.advertiserId =
            DeviceUtils.ADVERTISER_ID
        loginRequest.deviceModel =
            DeviceUtils.DEVICE_MODEL
        loginRequest.osVersion =
            DeviceUtils.DEVICE_OS_VERSION
        loginRequest.optionStatus = "on"
        loginRequest.optionFlag = 1
        return loginRequest
    }

    private suspend fun handleGlobalSettings(loginData: LoginData): LoginResult {
        // Session values are written before the country check, so a rejected country causes them
        // to be cleared again below.
        prefManager.save("member_id_key", "${loginData.memberId}")
        prefManager.save("token", loginData.token)
        // keyToWin is saved only when present; a null value leaves any older stored value
        // untouched.
        loginData.keyToWin?.let { prefManager.save("key_to_win", it.toInt()) }
        prefManager.save("country_code", loginData.countryCode)

        // Missing global settings become an empty string before being passed to
        // CountrySupport.check.
        val localeRestriction: String =
            prefManager.getSharedPrefGlobalStringData("device_locale_restriction")
                ?: ""
        val supportedCountry: String =
            prefManager.getSharedPrefGlobalStringData("video_supported_countries")
                ?: ""

        // Checking for support country, if not supported handling in here
        if (checkCountry(loginData, supportedCountry, localeRestriction)) {
            // loginSuccess runs only for a supported country, so profile values are never stored
            // for a rejected one.
            loginSuccess(loginData = loginData)
            return LoginResult.Success
        } else {
            clearDataBase()
            resetAnalytics()
            // The failure carries loginData.countryCode, which may be null when the check failed
            // for lack of a code.
            return LoginResult.Failure(
                resultType = LoginResultType.CountryNotSupported(loginData.countryCode)
            )
        }


    }

    private suspend fun handleResource(
        resource: Resource<LoginData>,
        isSocial: Boolean = false,
        token: String = "",
    ): LoginResult {
        // errorMessage and the Error's own code exist only for Resource.Error; for any other
        // resource errorCode falls back to the body's statusCode.
        val errorMessage = (resource as? Resource.Error<LoginData>)?.message
        val data = resource.data
        val errorCode = (resource as? Resource.Error<LoginData>)?.code ?: data?.statusCode

        // Branch order matters: the three message checks come before the generic error branch, so
        // an Error whose message is missing-email still maps to MissingEmail. Example: a non-error
        // resource with statusCode 401 and message inactive-email passes the earlier branches and
        // reaches InactiveEmail with code 401.
        return when {
            errorMessage == "require-first-visit-modal" ||
                    data?.message == "require-first-visit-modal" -> {
                LoginResult.Failure(
                    resultType = LoginResultType.RequireFirstVisitModal,
                    code = errorCode
                )
            }

            errorMessage == "missing-email" ||
                    data?.message == "missing-email" -> {
                LoginResult.Failure(resultType = LoginResultType.MissingEmail, code = errorCode)
            }

            errorMessage == "duplicate-email" ||
                    data?.message == "duplicate-email" -> {
                LoginResult.Failure(resultType = LoginResultType.DuplicateEmail, code = errorCode)
            }

            // Connection error : when user not connected to internet
            resource is Resource.Error || data == null -> {
                LoginResult.Failure(resultType = LoginResultType.DefaultError, code = errorCode)
            }

            // The token argument is stored before settings are handled; loginWithEmail passes
            // none, so the default empty string is saved for it.
            data.statusCode == 200 -> {
                prefManager.save("google_id_token", token)
                handleGlobalSettings(data)
            }

            // Both missing-email variants are recognised only for social logins; for an email
            // login the same message falls through to the else branch and is shown as plain text.
            isSocial && (data.message == "missing-email-exists" ||
                    errorMessage == "missing-email-exists") -> {
                LoginResult.Failure(
                    resultType = LoginResultType.MissingEmailExists,
                    code = errorCode
                )
            }

            isSocial &&
                    (data.message == "missing-email-invalid" ||
                            errorMessage == "missing-email-invalid") -> {
                LoginResult.Failure(
                    resultType = LoginResultType.MissingEmailInvalid,
                    code = errorCode
                )
            }

            errorMessage == "inactive-email" ||
                    data.message == "inactive-email" -> {
                LoginResult.Failure(resultType = LoginResultType.InactiveEmail, code = errorCode)
            }

            errorMessage == "deactivated-email" ||
                    data.message == "deactivated-email" -> {
                LoginResult.Failure(
                    resultType = LoginResultType.DeactivatedEmail,
                    code = errorCode
                )
            }

            else -> {
                // Here the resource is not an Error, so errorMessage is null and only data.message
                // is shown; a null message uses the fallback text.
                LoginResult.Failure(
                    resultType = LoginResultType.Valid(
                        PlainText(
                            data.message ?: "An error has occurred"
                        )
                    ),
                    code = errorCode
                )
            }
        }
    }

    private suspend fun loginSuccess(loginData: LoginData) {
        loginData.countryCode?.let {
            analyticsService.setProperty(
                "country_code", it
            )
        }
        //save prefs
        val isFirstLogin =
            prefManager.getSharedPrefGlobalBooleanData("first_logged_in")
        // Written only while still false, so later logins leave the flag as it is.
        if (!isFirstLogin) prefManager.setSharedPrefGlobalBooleanData(
            "first_logged_in", true
        )
        prefManager.setSharedPrefGlobalBooleanData(
            "is_welcome_show", true
        )

        // reset the user status timestamp to 0
        prefManager.save("user_status_timestamp", 0.toLong())

        //save swagbucks coin in local preference...
        loginData.swagbucks?.toInt()
            ?.let { prefManager.save(PreferenceConstant.PREF_KEY_SWAGBUCKS, it) }

        // A null memberId is saved as the text "null", but is not sent as the customer user id
        // below.
        val customerId = "${loginData.memberId}"
        prefManager.save("member_id_key", customerId)
        prefManager.save("profile", loginData.profile)
        prefManager.save("first_name", loginData.firstName)
        prefManager.save("last_name", loginData.lastName)
        prefManager.save("username", loginData.username)
        prefManager.save("braze_external_id", loginData.brazeExternalId)

        if (loginData.memberId != null) {
            Timber.tag("Appsflyer").d("On Store ID: Customer ID set: $customerId")
            AppsFlyerLib.getInstance().setCustomerUserId(customerId)
        }

        // The same integer tab id is saved under both the default tab key and the home page order
        // key.
        loginData.defaultTabId?.toInt()?.let {
            prefManager.save("default_tab_id", it)
            prefManager.save("home_page_order", it)
        }

        prefManager.save("country_code", loginData.countryCode)
        prefManager.save("email_id", loginData.email)

        // Both use cases run last, after every profile value above has been saved to prefs.
        identifyUserUseCase.identifyUser()

        getUserStatusUseCase()
    }

    suspend fun loginWithEmail(email: String, password: String): LoginResult {
        val loginRequest = buildLoginRequest(email, password)
        // The App Check token is fetched before the login call; an error returns early with the
        // mapped string resource, or the generic error string when the mapper returns null.
        val token = when (val result = appCheckGate.fetchToken()) {
            is AppCheckResult.Success -> result.token
            is AppCheckResult.Error -> {
                val errResId = ErrorMessageMapper.toStringResId(result.error)
                return LoginResult.Failure(
                    resultType = LoginResultType.Valid(
                        StringResourceText(
                            errResId ?: R.string.error_something_went_wrong
                        )
                    )
                )
            }
        }

        val result = userRepository.getUserLogin(loginRequest, token)

        // The last logged-in email and the first-login flag are saved only on a full success, that
        // is after the country check has passed.
        return handleResource(resource = result).also {
            if (it is LoginResult.Success) {
                // Saves the email from the response body rather than the typed one, so it may be
                // null.
                prefManager.save("last_logged_in_email", result.data?.email)
                prefManager.setSharedPrefGlobalBooleanData("pref_key_first_login", true)
            }
        }
    }

    suspend fun loginWithFacebook(
        accessToken: String,
        seenFirstModal: Boolean = false,
        acceptedEmails: Boolean = false,
        emailAddress: String? = null
    ): LoginResult? {
        // Booleans become the API's ints: acceptedEmails sends 1 or 0, while a false
        // seenFirstModal sends null rather than 0.
        val result = userRepository.getFacebookLogin(
            FacebookLoginRequest(
                accessToken = accessToken,
                emailOpt = if (acceptedEmails) 1 else 0,
                seenFirstModal = if (seenFirstModal) 1 else null,
                emailAddress = emailAddress
            )
        )

        // isSocial is true so the missing-email-exists and missing-email-invalid results can be
        // returned, and on status 200 the access token is saved under google_id_token.
        return handleResource(result, true, accessToken)
    }

    suspend fun loginWithGoogle(
        idToken: String,
        emailOptIn: Int?,
        acceptedFirstVisitModal: Int?,
        email: String? = null,
    ): LoginResult? {
        // Unlike the Facebook path, the opt-in and first-modal values arrive as nullable ints and
        // are passed through unchanged.
        val request = GoogleLoginRequest(
            token = idToken,
            email = email,
            emailOpt = emailOptIn,
            seenFirstModal = acceptedFirstVisitModal
        )

        val result = userRepository.getGoogleLogin(request)
        return handleResource(result, true, idToken)
    }

    /**
     * Public; inside this class it runs only on the unsupported-country paths.
     */
    fun resetAnalytics() {
        analyticsService.reset()
    }
}

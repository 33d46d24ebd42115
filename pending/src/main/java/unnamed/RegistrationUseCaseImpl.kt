/*
 * Registers a new account either with an e-mail and password or with Google account details, and
 * reports each step to two analytics services. Both flows first fetch a session ID, track an
 * attempt event, build a request with a private builder and send it through the user repository.
 * On success they save two onboarding flags, pass the customer ID to AppsFlyer and return a
 * Success. Otherwise they classify the error, track it and return a Failure. A missing session ID
 * never stops registration: it is tracked and sent as null.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.utils.GenerateBelnovioSessionId
import javax.inject.Inject

/**
 * Registers users by e-mail or Google account, attaching a Belnovio session ID
 * to the request and reporting registration analytics events.
 */
class RegistrationUseCaseImpl @Inject constructor(
    private val generateBelnovioSessionId: GenerateBelnovioSessionId,
    private val userRepository: UserRepository,
    private val preferenceManager: AppPreferenceManagerInterface,
    private val appsFlyerAnalyticsService: AppsFlyerAnalyticsService,
    private val analyticsService: AnalyticsTracker,
) : EmailRegistrationUseCase, GoogleRegistrationUseCase{


    override suspend fun registerWithEmail(emailAddress: String, password: String)
        : RegisterResult {
        // The generator may return null. That case is handled below but does not abort the flow.
        val belnovioSessionId = generateBelnovioSessionId()

        // Tracks the missing session separately. The attempt and success events below still record
        // it through the belnovio_session_obtained flag.
        if (belnovioSessionId == null) {
            Logger.d("Failed to obtain Belnovio session ID")

            track(
                analyticsService,
                "reg_belnovio_session_error",
                EventCategory.Create,
                mapOf("error_reason" to SignupError.BelnovioSessionMissing.value),
            )
        }

        track(
            analyticsService,
            "reg_create_attempt",
            EventCategory.Create,
            mapOf(
                "registration_method" to "email",
                "belnovio_session_obtained" to (belnovioSessionId != null),
            ),
        )

        val request = buildEmailRegisterRequest(
            emailAddress = emailAddress,
            password = password,
            belnovioSessionId = belnovioSessionId,
        )
        val response = userRepository.register(request)

        val successBody = response.data

        // Success needs a response body whose statusCode is exactly 200. A null body, or any other
        // status, falls through to the error path.
        if (successBody?.statusCode == 200) {
            track(
                analyticsService,
                "reg_create_success",
                EventCategory.Create,
                mapOf(
                    "registration_method" to "email",
                    "belnovio_session_obtained" to (belnovioSessionId != null),
                ),
            )
            analyticsService.setProperty("registration_method", "email")

            // The 200 body is expected to carry a token. If it is null, the non-null assertion
            // throws here, before any flags are saved or events are logged.
            val token = response.data?.token!!

            preferenceManager.save("should_show_games_onboarding", true)
            preferenceManager.save("pref_key_onboarding_first_shown_after_register", true)

            // The customer ID goes through toInt() before being turned into text. A null
            // customerId skips the AppsFlyer call entirely.
            response.data?.customerId?.let {
                setAppsFlyerCustomerId(it.toInt().toString())
            }

            appsFlyerAnalyticsService.logEvent("af_register")

            return RegisterResult.Success(token)
        }

        // This reads the same body that was checked for success. On the error path it may be null,
        // and then no server codes are mapped.
        val errorBody = response.data
        val signupError = SignupError.fromServerCodes(
            serverErrorCodes = errorBody?.errors,
        )

        // A Resource.Error is classified as Network, with the status taken from response.code. Any
        // other response uses the mapped signup error's type, falling back to ApiError, and takes
        // its status from the body. For example, a body with statusCode 400 and no recognized
        // codes gives ApiError and 400.
        val (errorType, httpStatusCode) = when (response) {
            is Resource.Error -> {
                ErrorType.Network to response.code
            }

            else -> {
                (signupError?.errorType ?: ErrorType.ApiError) to response.data?.statusCode
            }
        }

        track(
            analyticsService,
            "reg_create_error",
            EventCategory.Create,
            mapOf(
                "error_type" to errorType.value,
                "error_reason" to signupError?.value,
                "http_status_code" to httpStatusCode,
            ),
        )

        // The error event has already been tracked by now. A Password_NonEmpty code takes priority
        // over the server message and yields its own failure type.
        response.data?.errors?.let { errors ->
            if (errors.contains("Password_NonEmpty")) {
                return RegisterResult.Failure(RegisterError.PasswordNonEmpty)
            }
        }

        // The fallback text is used when the body or its message is null.
        val errorMessage = response.data?.message ?: "An error has occurred"

        return RegisterResult.Failure(RegisterError.Message(errorMessage))
    }

    override suspend fun registerWithGoogle(account: GoogleAccountInformation)
        : RegisterResult {
        val belnovioSessionId = generateBelnovioSessionId()

        if (belnovioSessionId == null) {
            Logger.d("Failed to obtain Belnovio session ID")

            track(
                analyticsService,
                "reg_belnovio_session_error",
                EventCategory.Create,
                mapOf("error_reason" to SignupError.BelnovioSessionMissing.value),
            )
        }

        track(
            analyticsService,
            "reg_create_attempt",
            EventCategory.Create,
            mapOf(
                "registration_method" to "google",
                "belnovio_session_obtained" to (belnovioSessionId != null),
            ),
        )

        val request = buildGoogleRegisterRequest(account, belnovioSessionId)
        val response = userRepository.registerGoogle(request)

        // Only a non-error response with a body reaches server-side classification. Everything
        // else is treated as a network failure at the end.
        if (response !is Resource.Error && response.data != null) {
            // A 200 status alone is not enough here. The body must also carry a userId, otherwise
            // the response is handled as an API error below.
            if (response.data?.statusCode == 200 && response.data?.userId != null) {
                preferenceManager.save("should_show_games_onboarding", true)
                preferenceManager.save("pref_key_onboarding_first_shown_after_register", true)

                response.data?.let {
                    // A null customerId stays null, so setAppsFlyerCustomerId skips it.
                    setAppsFlyerCustomerId(it.customerId?.toString())
                }

                appsFlyerAnalyticsService.logEvent("af_register")

                track(
                    analyticsService,
                    "reg_create_success",
                    EventCategory.Create,
                    mapOf(
                        "registration_method" to "google",
                        "belnovio_session_obtained" to (belnovioSessionId != null),
                    ),
                )
                analyticsService.setProperty("registration_method", "google")

                // Unlike the e-mail flow, this returns the Google account's ID token rather than a
                // server token. The assertion throws if the account has no ID token.
                return RegisterResult.Success(account.getIdTokenValue()!!)

            }

            // This flow classifies errors from the single message field, whereas the e-mail flow
            // uses the errors list.
            val signupError = SignupError.fromServerCode(
                serverErrorCode = response.data?.message,
            )

            val errorType = signupError?.errorType ?: ErrorType.ApiError

            track(
                analyticsService,
                "reg_create_error",
                EventCategory.Create,
                mapOf(
                    "error_type" to errorType.value,
                    "error_reason" to signupError?.value,
                    "http_status_code" to response.data?.statusCode,
                ),
            )

            // The fallback text here ends with a period, unlike the e-mail flow's fallback.
            val errorMessage = response.data?.message ?: "An error has occurred."

            return RegisterResult.Failure(RegisterError.Message(errorMessage))
        }

        // This is reached for a Resource.Error or a null body. The status code is recorded only
        // for Resource.Error and is null otherwise.
        track(
            analyticsService,
            "reg_create_error",
            EventCategory.Create,
            mapOf(
                "error_type" to ErrorType.Network.value,
                "http_status_code" to (response as? Resource.Error)?.code,
            ),
        )

        return RegisterResult.Failure(RegisterError.Network)
    }

    private fun setAppsFlyerCustomerId(id: String?) {
        // Null or empty IDs produce no log line and no AppsFlyer call.
        if (!id.isNullOrEmpty()) {
            Logger.tag("Appsflyer").log("On User Register: Customer ID set: $id")
            AppsFlyerLib.getInstance().setCustomerUserId(id)
        }
    }

    private fun buildEmailRegisterRequest(emailAddress: String,
                                          password: String,
                                          belnovioSessionId: String?,
    ): UserRegistrationRequest {
        return UserRegistrationRequest().also {
            // Only the e-mail is trimmed. The password is sent exactly as entered, so surrounding
            // whitespace is kept.
            it.email = emailAddress.trim()
            it.password = password
            it.cmpId = AppConstants.CMP_ID
            it.cxsignuppId = AppConstants.CXSIGNUPP_ID
            // hasOffersId is read from preferences each time a request is built. The remaining IDs
            // come from AppConstants.
            it.hasOffersId = preferenceManager.getString("hasOffersId")
            it.belnovioSessionId = belnovioSessionId
            it.affsid = AppConstants.AFFSID
            it.firebaseInstanceId = AppConstants.FIREBASE_INSTANCE_ID
            it.appsflyerId = AppConstants.APPSFLYER_ID
        }
    }

    private fun buildGoogleRegisterRequest(account: GoogleAccountInformation,
                                           belnovioSessionId: String?,
    ): GoogleSignUpRequest {
        // No password is sent. The request carries the account's name, e-mail and ID token, plus
        // the same tracking IDs as the e-mail request.
        return GoogleSignUpRequest().also {
            it.givenName = account.getGivenNameValue()
            it.familyName = account.getFamilyNameValue()
            it.email = account.getEmailAddress()
            it.idToken = account.getIdTokenValue()
            it.cmpId = AppConstants.CMP_ID
            it.hasOffersId = preferenceManager.getString("hasOffersId")
            it.belnovioSessionId = belnovioSessionId
            it.firebaseInstanceId = AppConstants.FIREBASE_INSTANCE_ID
            it.cxsignuppId = AppConstants.CXSIGNUPP_ID
            it.affsid = AppConstants.AFFSID
            it.appsflyerId = AppConstants.APPSFLYER_ID
        }
    }
}

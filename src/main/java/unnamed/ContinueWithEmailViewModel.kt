/*
 * Drives a two-step sign-in screen: the user enters an email, and an existence check either
 * switches the screen into password mode or flags navigation to sign-up. All screen state lives in
 * one MutableStateFlow of ContinueWithEmailUiState. Each handler replaces that state through
 * update and copy, and uiState exposes it read-only. onContinueClick is the main path: it
 * validates the email, calls doesEmailExist while the password step is hidden, and once
 * showPassword is true validates the password and calls login. On creation the email comes from
 * the "last_logged_in_email" preference, and when none is stored an advertiser-id settings lookup
 * may supply one.
 */
package unnamed

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdvertiserIdProvider.AdvertiserIdResult
import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse
import com.teltelin.modules.networking.data.model.AdvertiserRequest

@HiltViewModel
class ContinueWithEmailViewModel
    @Inject
    constructor(
        private val checkIfEmailExistUseCase: CheckEmailExistUseCase,
        private val loginUseCase: LoginUseCase,
        private val settingsRepository: SettingsRepository,
        private val getSettingsUseCase: GetSettingsUseCase,
        private val preferenceManager: AppPreferenceManager,
        private val analyticsService: AnalyticsService,
        advertisersId: AdvertiserIdProvider,
    ) : ViewModel() {
        // The starting email is the stored preference, or an empty string when nothing is stored,
        // so the email_prefilled property tracked in init is false exactly when no non-empty value
        // was saved.
        private val mutableUiState =
            MutableStateFlow(
                ContinueWithEmailUiState(email = preferenceManager.getString("last_logged_in_email") ?: ""),
            )
        val uiState: StateFlow<ContinueWithEmailUiState> = mutableUiState.asStateFlow()

        init {
            // This event is sent before the advertiser lookup is launched, so email_prefilled
            // reflects only the stored preference and not any email the async lookup may fill in
            // later.
            AnalyticsLogger.track(
                analyticsService,
                "reg_email_capture_entry",
                category = EventCategory.EmailCapture,
                properties = mapOf("email_prefilled" to mutableUiState.value.email.isNotEmpty()),
            )
            // Without a saved email, try to prefill it from the settings tied to the advertiser id
            if (hasNoSavedEmail()) {
                viewModelScope.launch {
                    // When advertiserId() returns null, the coroutine ends here without changing
                    // state: no email is filled in and no alert is raised.
                    when (val advertiserIdResult = advertisersId.advertiserId() ?: return@launch) {
                        is AdvertiserIdResult.Success -> {
                            val result = fetchSettings(advertiserIdResult.advertiserId)
                            val email = result.data?.emailAddress
                            // A null or blank emailAddress leaves state untouched, because
                            // saveLastEmail ignores blank strings; a non-blank one is both
                            // persisted and written into the state's email.
                            email?.let { saveLastEmail(it) }
                        }
                        is AdvertiserIdResult.Failure -> mutableUiState.update { it.copy(alert = advertiserIdResult.error) }
                    }
                }
            }
        }

        // Called from onContinueClick inside viewModelScope. isLoading is set before the network
        // check, and each result branch clears it in the same update that records its outcome.
        suspend fun doesEmailExist(email: String) {
            mutableUiState.update { it.copy(isLoading = true) }

            when (val result = checkIfEmailExistUseCase.execute(email)) {
                is EmailCheckResult.Failure -> {
                    AnalyticsLogger.track(
                        analyticsService,
                        "reg_email_capture_error",
                        category = EventCategory.EmailCapture,
                        properties =
                            mapOf(
                                "error_type" to ApiErrorCode.DefaultError.errorType.value,
                                "error_reason" to ApiErrorCode.DefaultError.value,
                            ),
                    )
                    // A failed existence check shows the no-network message whatever the cause,
                    // sets generalError and clears isLoading.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            generalError =
                                ErrorMessage.StringResourceText(R.string.s_dialog_no_network),
                        )
                    }
                }

                is EmailCheckResult.Success -> {
                    // An existing user keeps the same screen and only turns on showPassword, so
                    // the next onContinueClick takes the password-and-login branch instead of
                    // checking the email again.
                    if (result.isExistingUser) {
                        AnalyticsLogger.track(
                            analyticsService,
                            "reg_email_capture_exit",
                            category = EventCategory.EmailCapture,
                            properties = mapOf("exit_type" to ExitType.ExistingUser.value),
                        )
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                showPassword = true,
                            )
                        }
                    } else {
                        AnalyticsLogger.track(
                            analyticsService,
                            "reg_email_capture_exit",
                            category = EventCategory.EmailCapture,
                            properties = mapOf("exit_type" to ExitType.NewUser.value),
                        )
                        // navigateToSignup stays true until clearAllAlerts resets it.
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                navigateToSignup = true,
                            )
                        }
                    }
                }
            }
        }

        // Wraps the id in an AdvertiserRequest; init reads only the emailAddress from the returned
        // data and treats null data as no email.
        suspend fun fetchSettings(advertiserId: String): com.teltelin.modules.shared.Resource<NetworkAdvertiserResponse> {
            return settingsRepository.getAdvertiserInfo(AdvertiserRequest(advertiserId))
        }

        // isLoading is cleared by the single update after the when, whatever the result. On
        // success getSettingsUseCase.execute() is awaited before isLoggedIn is set, so observers
        // see isLoggedIn only after that call returns.
        suspend fun login(
            email: String,
            password: String,
        ) {
            mutableUiState.update { it.copy(isLoading = true) }
            when (val result = loginUseCase.loginWithEmail(email, password)) {
                is LoginResult.Success -> {
                    AnalyticsLogger.onLogin(analyticsService, "Logged_in")
                    getSettingsUseCase.execute()
                    mutableUiState.update {
                        it.copy(isLoggedIn = true)
                    }
                }

                is LoginResult.Failure -> {
                    // Maps failure types to loginError; Valid supplies its own message. Any other
                    // type reaches the empty else branch, so loginError is left as it was and only
                    // isLoading is cleared.
                    when (result.resultType) {
                        LoginResultType.DuplicateEmail,
                        is LoginResultType.CountryNotSupported,
                        ->
                            mutableUiState.update {
                                it.copy(
                                    loginError =
                                        ErrorMessage.StringResourceText(R.string.contact_support),
                                )
                            }

                        LoginResultType.MissingEmail,
                        LoginResultType.RequireFirstVisitModal,
                        ->
                            mutableUiState.update {
                                it.copy(
                                    loginError =
                                        ErrorMessage.StringResourceText(
                                            R.string.migration_modal_required_on_user_with_email_credentials_please_contact_support,
                                        ),
                                )
                            }

                        is LoginResultType.Valid ->
                            mutableUiState.update {
                                it.copy(loginError = result.resultType.errorMessage)
                            }

                        LoginResultType.DefaultError ->
                            mutableUiState.update {
                                it.copy(
                                    loginError =
                                        ErrorMessage.StringResourceText(R.string.s_dialog_no_network),
                                )
                            }

                        else -> {}
                    }
                }
            }

            mutableUiState.update { it.copy(isLoading = false) }
        }

        // This only leaves password mode; when showPassword is already false it changes nothing.
        fun onBackPressed() {
            viewModelScope.launch {
                if (mutableUiState.value.showPassword) {
                    mutableUiState.update { it.copy(showPassword = false) }
                }
            }
        }

        // Any edit to the email clears the password and returns to the email step, so a changed
        // email must pass the existence check again before login can run.
        fun onEmailChanged(email: String) {
            mutableUiState.update {
                it.copy(
                    email = email,
                    password = "",
                    showPassword = false,
                    emailError = null,
                    passwordError = null,
                )
            }
        }

        fun onContinueClick() {
            viewModelScope.launch {
                val emailError = validateEmail(mutableUiState.value.email)
                if (emailError != null) {
                    AnalyticsLogger.track(
                        analyticsService,
                        "reg_email_capture_error",
                        category = EventCategory.EmailCapture,
                        properties =
                            mapOf(
                                "error_type" to ApiErrorCode.InvalidEmail.errorType.value,
                                "error_reason" to ApiErrorCode.InvalidEmail.value,
                            ),
                    )
                    mutableUiState.update { it.copy(emailError = emailError) }
                    return@launch
                } else {
                    if (!mutableUiState.value.showPassword) {
                        doesEmailExist(mutableUiState.value.email)
                    } else {
                        val passwordError = validatePassword(mutableUiState.value.password)
                        if (passwordError != null) {
                            mutableUiState.update { it.copy(passwordError = passwordError) }
                            return@launch
                        }
                        login(
                            mutableUiState.value.email,
                            mutableUiState.value.password,
                        )
                    }
                }
            }
        }

        // Clearing passwordError on each change removes a stale length message as soon as the user
        // types; showPassword is not touched.
        fun onPasswordChanged(password: String) {
            mutableUiState.update { it.copy(password = password, passwordError = null) }
        }

        // alert is set only when the advertiser id lookup in init returns Failure.
        fun clearAlerts() {
            mutableUiState.update { it.copy(alert = null) }
        }

        // generalError is set only by the failed existence check in doesEmailExist.
        fun clearPasswordAlert() {
            mutableUiState.update { it.copy(generalError = null) }
        }

        // loginError is set only by the failure branches of login.
        fun clearEmailAlert() {
            mutableUiState.update { it.copy(loginError = null) }
        }

        // isLoggedIn is set true only by a successful login, and this is the only place it returns
        // to false.
        fun clearValidationErrors() {
            mutableUiState.update { it.copy(isLoggedIn = false) }
        }

        // navigateToSignup is set only by the new-user branch of doesEmailExist; this resets it.
        fun clearAllAlerts() {
            mutableUiState.update { it.copy(navigateToSignup = false) }
        }

        // Blank or whitespace-only input is ignored: nothing is saved and the state keeps its
        // email.
        fun saveLastEmail(email: String) {
            if (email.isNotBlank()) {
                preferenceManager.save("last_logged_in_email", email)
                mutableUiState.update { it.copy(email = email) }
            }
        }

        // An absent, empty or whitespace-only stored value all count as no saved email, which
        // matches saveLastEmail never storing a blank value.
        fun hasNoSavedEmail(): Boolean {
            val email = preferenceManager.getString("last_logged_in_email")
            return email.isNullOrBlank()
        }

        fun trackDismiss() {
            AnalyticsLogger.track(
                analyticsService,
                "reg_email_capture_exit",
                category = EventCategory.EmailCapture,
                properties = mapOf("exit_type" to ExitType.Dismiss.value),
            )
        }

        private fun validateEmail(email: String): ErrorMessage? {
            // The email is matched as typed, without trimming. An empty string fails the
            // isNotEmpty check and gets the invalid-email message.
            return if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.isNotEmpty()) {
                null
            } else {
                ErrorMessage.StringResourceText(R.string.please_enter_a_valid_email_address)
            }
        }

        private fun validatePassword(password: String): ErrorMessage? {
            // The check counts characters: a 6-character password passes, while a 5-character one
            // fails, and the message is formatted with the minimum length 6.
            return if (password.length < MINIMUM_PASSWORD_LENGTH) {
                ErrorMessage.StringResourceText(
                    R.string.please_enter_a_longer_password,
                    listOf(MINIMUM_PASSWORD_LENGTH),
                )
            } else {
                null
            }
        }

        companion object {
            const private val MINIMUM_PASSWORD_LENGTH = 6
        }
    }

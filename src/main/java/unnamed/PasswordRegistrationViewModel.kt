/*
 * Drives an email-and-password sign-up screen by keeping all form state in one state flow, seeded
 * with the email taken from saved state. At construction, a collector watches the stored campaign
 * id to decide whether the terms checkbox must be ticked, and logs the form-entry event once. On
 * continue, the password and terms are checked, then the account is registered and signed in with
 * the same credentials. Results become dialog messages or a terms-prompt flag in the state, which
 * the screen resets through the clear and prompt callbacks. Analytics events mark entry, exit,
 * client-side errors and the post-create login.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.modules.shared.PreferencesStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordRegistrationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val registerWithEmailUseCase: RegisterWithEmailUseCase,
    private val loginUseCase: LoginUseCase,
    private val analyticsService: AnalyticsService,
    private val preferencesStore: PreferencesStore,
    private val preferenceManager: AppPreferenceManager,
    private val getSettingsUseCase: GetSettingsUseCase,
) : ViewModel() {
    /**
     * The email comes from the "email" saved-state key, and a missing value becomes an empty
     * string. Every later change goes through update on this flow.
     */
    private val mutableUiState = MutableStateFlow(
        PasswordRegistrationUiState(
            email = savedStateHandle.get<String>("email").orEmpty(),
        )
    )
    val uiState: StateFlow<PasswordRegistrationUiState> = mutableUiState.asStateFlow()

    /**
     * Lets the form-entry event fire only on the first campaign id emission, while termsRequired
     * is recomputed on every emission. It is read and written only inside the collector coroutine.
     */
    private var implicitTermsShown = false

    init {
        // Implicit terms behavior
        viewModelScope.launch {
            // Every emission, including null, reruns the check, so a later campaign id change
            // flips termsRequired while the screen is open.
            preferencesStore.observeString("CAMPAIGN_ID").collect { id ->
                val isImplicitTerms = isImplicitTermsCampaign(id)
                analyticsService.setProperty(RegistrationEvents.AnalyticsKeys.IMPLICIT_TERMS, isImplicitTerms)
                mutableUiState.update { it.copy(termsRequired = !isImplicitTerms) }

                if (!implicitTermsShown) {
                    implicitTermsShown = true
                    AnalyticsLogger.track(
                        analyticsService,
                        event = RegistrationEvents.FORM_ENTRY,
                        category = EventCategory.Form,
                        properties = mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "email", RegistrationEvents.AnalyticsKeys.IMPLICIT_TERMS to isImplicitTerms),
                    )
                }
            }
        }
    }

    /**
     * Reads a pipe-separated id list, trims each entry and looks for an exact match. For example,
     * a stored "A | B" with id "B" gives true. A missing setting or a null id gives false, because
     * the comparison with true turns a null chain into false.
     */
    private fun isImplicitTermsCampaign(id: String?): Boolean =
        preferenceManager.getSharedPrefGlobalStringData("IMPLICIT_TERMS_CAMPAIGN_IDS")
            ?.split("|")
            ?.map(String::trim)
            ?.contains(id) == true

    /**
     * Runs only after a successful registration, inside register's coroutine, and sets the loading
     * flag itself so it stays true for the whole login.
     */
    private suspend fun login(email: String, password: String) {
        mutableUiState.update { it.copy(isLoading = true) }
        AnalyticsLogger.track(
            analyticsService,
            event = RegistrationEvents.POST_CREATE_LOGIN_ATTEMPT,
            category = EventCategory.PostCreateLogin,
            properties = mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "email"),
        )
        when (val result = loginUseCase.loginWithEmail(email, password)) {
            is LoginResult.Success -> {
                AnalyticsLogger.logEvent(analyticsService, "Logged_in")
                AnalyticsLogger.track(
                    analyticsService,
                    event = RegistrationEvents.POST_CREATE_LOGIN_SUCCESS,
                    category = EventCategory.PostCreateLogin,
                    properties = mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "email"),
                )
                // Settings are fetched before the terms-prompt flag is raised, so the prompt is
                // requested only after this call returns.
                getSettingsUseCase.execute()
                mutableUiState.update { it.copy(isTermsPromptShown = true) }
            }
            is LoginResult.Failure -> {
                AnalyticsLogger.trackError(
                    analyticsService,
                    event = RegistrationEvents.POST_CREATE_LOGIN_ERROR,
                    category = EventCategory.PostCreateLogin,
                    errorReason = result.resultType,
                    errorMessage = result.code,
                )
                // The failure is logged first, then its type picks the dialog text. DuplicateEmail
                // and CountryNotSupported share the contact-support message, and Valid supplies
                // its own message. Any other type leaves the dialog unchanged.
                when (val type = result.resultType) {
                    LoginResultType.DuplicateEmail,
                    is LoginResultType.CountryNotSupported -> mutableUiState.update {
                        it.copy(dialogError = ErrorMessage.StringResourceText(R.string.contact_support))
                    }
                    LoginResultType.RequireFirstVisitModal,
                    LoginResultType.MissingEmail -> mutableUiState.update {
                        it.copy(
                            dialogError = ErrorMessage.StringResourceText(R.string.migration_modal_required_on_user_with_email_credentials_please_contact_support)
                        )
                    }
                    LoginResultType.DefaultError -> mutableUiState.update {
                        it.copy(dialogError = ErrorMessage.StringResourceText(R.string.s_dialog_no_network))
                    }
                    is LoginResultType.Valid -> mutableUiState.update { it.copy(dialogError = type.errorMessage) }
                    else -> Unit
                }
            }
        }

        // Reached after both the success and failure branches, so loading is cleared either way.
        mutableUiState.update { it.copy(isLoading = false) }
    }

    // Passwords shorter than 6 characters are rejected before calling the backend
    private fun validatePassword(password: String): ErrorMessage? =
        if (password.length < 6) {
            // The 6 is passed as a format argument so the message can show the minimum length.
            ErrorMessage.StringResourceText(R.string.please_enter_a_longer_password, listOf(6))
        } else {
            null
        }

    fun onContinueClick() {
        viewModelScope.launch {
            // Both checks run even when the first one fails, so both errors appear together and
            // are counted together. For example, password "abc" with terms required and unticked
            // gives two reasons and an ERROR_REASON_COUNT of 2.
            val password = mutableUiState.value.password
            val passwordError = validatePassword(password)
            if (passwordError != null) {
                mutableUiState.update { it.copy(passwordError = passwordError) }
            }
            val termsOk = canContinue()
            if (!termsOk) {
                mutableUiState.update { it.copy(showTermsError = true) }
            }
            if (passwordError == null && termsOk) {
                AnalyticsLogger.track(
                    analyticsService,
                    event = RegistrationEvents.FORM_EXIT,
                    category = EventCategory.Form,
                    properties = mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Continue.value),
                )
                // register launches its own coroutine, so this one ends without waiting for the
                // result.
                register()
            } else {
                val reasons = listOfNotNull(
                    SignupError.PasswordLengthClient.value.takeIf { passwordError != null },
                    SignupError.TermsNotAccepted.value.takeIf { !termsOk },
                )
                AnalyticsLogger.track(
                    analyticsService,
                    event = RegistrationEvents.FORM_ERROR,
                    category = EventCategory.Form,
                    properties = mapOf(
                        RegistrationEvents.AnalyticsKeys.ERROR_REASON to reasons,
                        RegistrationEvents.AnalyticsKeys.ERROR_REASON_COUNT to reasons.size,
                    ),
                )
            }
        }
    }

    fun onPasswordChanged(value: String) {
        // Editing clears the password error, so the message goes away as soon as the user types.
        mutableUiState.update { it.copy(password = value, passwordError = null) }
    }

    fun onTermsAcceptedChanged(isAccepted: Boolean) {
        // Any toggle hides the terms error, whether or not the box is now ticked.
        mutableUiState.update { it.copy(termsAccepted = isAccepted, showTermsError = false) }
    }

    fun register() {
        // A call is ignored while a registration or login is already in progress.
        if (mutableUiState.value.isLoading) return
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }

            val email = mutableUiState.value.email
            val password = mutableUiState.value.password

            AnalyticsLogger.logEvent(analyticsService, "join_now")
            // On success, login runs in this same coroutine, so loading stays on across both steps
            // until the reset at the end.
            when (val result = registerWithEmailUseCase(email, password)) {
                is RegisterResult.Success -> login(email, password)
                is RegisterResult.Error -> {
                    when (val error = result.error) {
                        RegisterError.NoNetwork -> mutableUiState.update {
                            it.copy(dialogError = ErrorMessage.StringResourceText(R.string.s_dialog_no_network))
                        }
                        RegisterError.UnsupportedCountry -> mutableUiState.update {
                            it.copy(dialogError = ErrorMessage.StringResourceText(R.string.unsupported_country_msg))
                        }
                        RegisterError.InvalidPassword -> mutableUiState.update {
                            it.copy(dialogError = ErrorMessage.StringResourceText(R.string.please_enter_a_valid_password))
                        }
                        is RegisterError.Message -> mutableUiState.update {
                            it.copy(dialogError = ErrorMessage.PlainText(error.message))
                        }
                    }
                }
            }

            // Runs after any error mapping or after login returns, and ends the loading state set
            // above.
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    fun clearError() {
        // Clears registrationError, which is a separate field from the dialogError reset by
        // clearDialog.
        mutableUiState.update { it.copy(registrationError = null) }
    }

    fun clearDialog() {
        mutableUiState.update { it.copy(dialogError = null) }
    }

    /**
     * The screen calls this after it reacts to the flag, so the prompt is triggered once per
     * successful login.
     */
    fun onTermsPromptShown() {
        mutableUiState.update { it.copy(isTermsPromptShown = false) }
    }

    /**
     * Only logs a Back exit and leaves the state unchanged.
     */
    fun onBackPressed() {
        AnalyticsLogger.track(
            analyticsService,
            event = RegistrationEvents.FORM_EXIT,
            category = EventCategory.Form,
            properties = mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Back.value),
        )
    }

    /**
     * Only logs a Dismiss exit and leaves the state unchanged.
     */
    fun onDismiss() {
        AnalyticsLogger.track(
            analyticsService,
            event = RegistrationEvents.FORM_EXIT,
            category = EventCategory.Form,
            properties = mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Dismiss.value),
        )
    }

    /**
     * Passes when terms are not required or the box is ticked. For example, termsRequired false
     * returns true whatever termsAccepted holds.
     */
    fun canContinue(): Boolean = !uiState.value.termsRequired || uiState.value.termsAccepted
}

/*
 * Drives the entry screen with one UI state flow, navigation and message events, and analytics for
 * each step. A click handler sets loading and a provider. The screen then hands back a Facebook
 * result or Google account details, and these go to the login use case. Each failure type then
 * maps to a dialog, a registration form route or a logged error. Two fields carry data between
 * calls: pendingEmail keeps the Facebook token and googleAccountInformation the Google account.
 * The form, join and migration-modal methods therefore act only after a login attempt has stored
 * them. At construction, the carousel, the site stats and a campaign ID collector each update the
 * same state from their own coroutines.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreenType
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.teltelin.modules.shared.PreferencesStore
import timber.log.Timber

/**
 * Hilt builds the view model, and all of its coroutines run in viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
@HiltViewModel
class EntryViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val preferencesStore: PreferencesStore,
    internal val analyticsService: AnalyticsService,
    private val preRegIntroVariantStore: PreRegIntroVariantStore,
    private val remoteConfigManager: RemoteConfigManager,
    private val siteStatsRepository: SiteStatsRepository,
    private val appPreferenceManager: AppPreferenceManager,
    private val registerUseCase: EmailRegistrationUseCase
) : BaseViewModel<EntryNavigation>() {

    // Facebook access token kept for the migration modal flow
    private var pendingEmail: String? = null
    /**
     * Set at the start of every Google login attempt and cleared only when the email or ID token
     * is missing. onJoinNowClicked, onGoogleFormEntered and continueWithGoogleAfterMigrationModal
     * read it later and do nothing useful while it is null.
     */
    private var googleAccountInformation: GoogleAccountInformation? = null

    /**
     * Internal so that CampaignIdCollector can write hasImplicitTerms. The feature flags are read
     * only once, here, so later copies keep these first values.
     */
    internal val _uiState = MutableStateFlow(
        EntryCountersUiState(
            showGoogleLogin = FeatureFlag.hasFeature(Features.SIGN_UP_LOGIN_GOOGLE),
            showFacebookLogin = FeatureFlag.hasFeature(Features.FACEBOOK_LOGIN_SOURCE_CHANGE_FEATURE_FLAG),
            showProjectElevate = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE),
            introState = when (preRegIntroVariantStore.getVariant()) {
                // Every variant except NoIntro starts as Intro with no stats, and
                // fetchSiteStatsCounters fills the stats in later.
                PreRegIntroVariant.NoIntro -> IntroState.NoIntro
                else -> IntroState.Intro(null)
            }
        )
    )
    val uiState: StateFlow<EntryCountersUiState> = _uiState.asStateFlow()

    init {
        setUpCarouselState()
        // Uses the intro state just derived from the stored variant, so counters are fetched only
        // when an intro will be shown.
        if (_uiState.value.introState != IntroState.NoIntro) {
            fetchSiteStatsCounters()
        }

        // Email is always offered. For example, with only the Google flag on, the list sent to
        // analytics is [email, google].
        val availableMethods = buildList {
            add("email")
            if (_uiState.value.showGoogleLogin) add("google")
            if (_uiState.value.showFacebookLogin) add("facebook")
        }
        analyticsService.track(RegistrationEvents.LANDING_ENTRY, EventCategory.Landing, mapOf(RegistrationEvents.AnalyticsKeys.AVAILABLE_METHODS to availableMethods))
        // The collector lives as long as viewModelScope, so every value the store emits for
        // CAMPAIGN_ID recomputes hasImplicitTerms and the analytics property.
        viewModelScope.launch {
            preferencesStore.observeString("CAMPAIGN_ID")
                .collect(CampaignIdCollector(this@EntryViewModel))
        }
    }

    /**
     * Both overloads clear loading inside a new coroutine and then emit the message, so the caller
     * carries on before the message is sent.
     */
    private fun showDialog(message: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = false)
            }
            emitMessage(message)
        }
    }

    /**
     * Resource-ID variant. It marks the message as DIALOG_MESSAGE, while the String overload
     * passes no type.
     */
    fun showDialog(messageResId: Int) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = false)
            }
            emitMessage(messageResId, UiMessageType.DIALOG_MESSAGE)
        }
    }

    /**
     * Only Success starts a network call. Cancelled logs and clears loading, Error shows a generic
     * dialog and logs the SDK code and message, and Idle does nothing.
     */
    fun onFacebookResult(result: FacebookLoginResult) {
        when (result) {
            is FacebookLoginResult.Success -> {
                viewModelScope.launch {
                    val facebookAccessToken = result.accessToken

                    when (val loginResult = loginUseCase.loginWithFacebook(facebookAccessToken)!!) {
                        is LoginResult.Success -> {
                            _navigateTo.emit(EntryNavigation.LoggedIn)
                        }

                        is LoginResult.Failure -> {
                            when (loginResult.resultType) {
                                // Both form routes keep the token in pendingEmail so that
                                // continueWithFacebookAfterMigrationModal can retry with it. They
                                // clear loading themselves because no dialog path runs here.
                                LoginResultType.RequireFirstVisitModal -> {
                                    pendingEmail = facebookAccessToken
                                    _uiState.update { it.copy(isLoading = false) }
                                    // RequireFirstVisitModal opens the form without the
                                    // first-visit modal, whereas MissingEmail below passes true.
                                    _navigateTo.emit(EntryNavigation.RegistrationForm(showFirstVisitModal = false))
                                }

                                LoginResultType.MissingEmail -> {
                                    pendingEmail = facebookAccessToken
                                    _uiState.update { it.copy(isLoading = false) }
                                    _navigateTo.emit(EntryNavigation.RegistrationForm(showFirstVisitModal = true))
                                }

                                // The error branches log a landing error with the server code and
                                // then show a dialog, and showDialog also clears loading.
                                LoginResultType.DuplicateEmail -> {
                                    logLandingError(
                                        ApiErrorCode.DuplicateEmail,
                                        loginResult.code
                                    )
                                    showDialog(R.string.contact_support)
                                }

                                LoginResultType.MissingEmailExists -> {
                                    logLandingError(
                                        ApiErrorCode.MissingEmailExists,
                                        loginResult.code
                                    )
                                    showDialog(R.string.contact_support)
                                }

                                // Besides the dialog, this case also sends the user to the form
                                // with the first-visit modal shown.
                                LoginResultType.MissingEmailInvalid -> {
                                    logLandingError(
                                        ApiErrorCode.MissingEmailInvalid,
                                        loginResult.code
                                    )
                                    showDialog(R.string.enter_a_valid_email)
                                    _navigateTo.emit(EntryNavigation.RegistrationForm(showFirstVisitModal = true))
                                }

                                LoginResultType.InactiveEmail -> {
                                    logLandingError(
                                        ApiErrorCode.InactiveEmail,
                                        loginResult.code
                                    )
                                    showDialog(R.string.error_inactive_user)
                                }

                                LoginResultType.DeactivatedEmail -> {
                                    logLandingError(
                                        ApiErrorCode.DeactivatedEmail,
                                        loginResult.code
                                    )
                                    showDialog(R.string.error_banned_user)
                                }

                                else -> {
                                    // Any result type without its own branch gets the message that
                                    // Facebook registrations are not allowed.
                                    showDialog(R.string.new_registrations_through_facebook_are_not_allowed_please_select_a_different_registration_option)
                                }
                            }
                        }
                    }
                }
            }

            is FacebookLoginResult.Cancelled -> {
                // A cancel is logged with no HTTP status and shows no dialog.
                logLandingError(ApiErrorCode.SsoCancelled)
                _uiState.update { it.copy(isLoading = false) }
            }

            is FacebookLoginResult.Error -> {
                showDialog(R.string.error_something_went_wrong)
                Timber.d("Facebook Sdk Exception:" + result.errorCode + "," + result.errorMessage + " ")
            }

            FacebookLoginResult.Idle -> Unit
        }
    }

    /**
     * Stores the account before anything else so that later steps can reuse it. A missing email or
     * ID token aborts, drops the stored account and shows a generic error.
     */
    suspend fun loginWithGoogleAccount(googleAccountInformation: GoogleAccountInformation) {
        this.googleAccountInformation = googleAccountInformation

        val emailAddress = googleAccountInformation.email
        val idTokenValue = googleAccountInformation.idToken

        if (emailAddress == null || idTokenValue == null) {
            showDialog(R.string.error_something_went_wrong)
            this.googleAccountInformation = null
            return
        }

        // A plain login with no opt-in or modal flag. Loading is cleared before the result is
        // examined, whatever the outcome.
        val loginResult = loginUseCase.loginWithGoogle(idTokenValue, null, null)!!
        _uiState.update {
            it.copy(isLoading = false)
        }
        when (loginResult) {
            is LoginResult.Success -> {
                AnalyticsLogger.logEvent(
                    analyticsService,
                    "Logged_in"
                )
                _navigateTo.emit(EntryNavigation.LoggedIn)
            }
            is LoginResult.Failure -> {
                // Every failure first emits RevokeGoogleSignIn to the screen, before any routing
                // or dialog.
                _uiAction.emit(EntryUiActions.RevokeGoogleSignIn)
                // Types without a branch go to onGoogleFormEntered. That method either opens the
                // form or, with no intro and implicit terms, registers the stored account straight
                // away.
                when (loginResult.resultType) {
                    LoginResultType.RequireFirstVisitModal -> _navigateTo.emit(
                        EntryNavigation.RegistrationForm(
                            showFirstVisitModal = false
                        )
                    )

                    LoginResultType.MissingEmail -> _navigateTo.emit(
                        EntryNavigation.RegistrationForm(
                            showFirstVisitModal = true
                        )
                    )

                    LoginResultType.DuplicateEmail -> {
                        logLandingError(ApiErrorCode.DuplicateEmail, loginResult.code)
                        showDialog(R.string.contact_support)
                    }

                    LoginResultType.MissingEmailExists -> {
                        logLandingError(ApiErrorCode.MissingEmailExists, loginResult.code)
                        showDialog(R.string.contact_support)
                    }

                    LoginResultType.MissingEmailInvalid -> {
                        logLandingError(ApiErrorCode.MissingEmailInvalid, loginResult.code)
                        showDialog(R.string.enter_a_valid_email)
                        _navigateTo.emit(EntryNavigation.RegistrationForm(showFirstVisitModal = true))
                    }

                    LoginResultType.InactiveEmail -> {
                        logLandingError(ApiErrorCode.InactiveEmail, loginResult.code)
                        showDialog(R.string.error_inactive_user)
                    }

                    LoginResultType.DeactivatedEmail -> {
                        logLandingError(ApiErrorCode.DeactivatedEmail, loginResult.code)
                        showDialog(R.string.error_banned_user)
                    }

                    else -> onGoogleFormEntered()
                }
            }
        }
    }

    fun onContinueWithEmailButtonClick() {
        viewModelScope.launch {
            AnalyticsLogger.logEvent(analyticsService,"entry_click_continue_with_email")
            // Sends both METHOD_SELECTED and LANDING_EXIT for the chosen method.
            logRegistrationMethodSelected("email")
            _navigateTo.emit(EntryNavigation.ContinueWithEmail)
        }
    }

    fun onContinueWithFacebookClick() {
        viewModelScope.launch {
            AnalyticsLogger.logEvent(analyticsService,"entry_click_continue_with_facebook")
            logRegistrationMethodSelected("facebook")
            // Loading stays on until onFacebookResult or an error handler clears it.
            _uiState.update {
                it.copy(isLoading = true, ssoProvider = SsoProvider.Facebook)
            }
            _navigateTo.emit(EntryNavigation.ContinueWithFacebook)
        }
    }

    fun onContinueWithGoogleButtonClick() {
        viewModelScope.launch {
            AnalyticsLogger.logEvent(analyticsService,"entry_click_continue_with_google")
            logRegistrationMethodSelected("google")
            _uiState.update {
                // Loading stays on until loginWithGoogleAccount clears it, or an error handler
                // does.
                it.copy(isLoading = true, ssoProvider = SsoProvider.Google)
            }
            _navigateTo.emit(EntryNavigation.ContinueWithGoogle)
        }
    }

    /**
     * Loading is always cleared. A dialog appears only for a non-empty server message, so a call
     * with the defaults or with isServer = false only stops the spinner.
     */
    fun onErrorMessage(message: String = "", isServer: Boolean = true) {
        _uiState.update {
            it.copy(isLoading = false)
        }
        if (message.isNotEmpty() && isServer) {
            showDialog(message)
        }
    }

    fun onJoinNowClicked() {
        viewModelScope.launch {
            // The form exit is logged as Continue before registration. Without a stored Google
            // account, only a generic error follows.
            analyticsService.track(RegistrationEvents.FORM_EXIT, EventCategory.Form, mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Continue.value))
            googleAccountInformation?.let {
                registerGoogleAccount(it)
            } ?: run {
                showDialog(R.string.error_something_went_wrong)
            }
        }
    }

    fun handleWebPromoUrl(url: String?) {
        // A URL containing ORB leaves the carousel as it is. Any other URL, null included, hides
        // it.
        if (url != null && url.contains("ORB")) {
            Timber.i("It was ORB, still will continue with Web Promo.")
            return
        }
        _uiState.update {
            it.copy(carouselState = CarouselState.Hidden)
        }
    }

    fun clearCarouselLoading() {
        // Only a Content carousel changes, and any other carousel state is returned unchanged.
        _uiState.update {
            val s = it.carouselState
            if (s is CarouselState.Content) it.copy(carouselState = s.copy(isLoading = false)) else it
        }
    }

    fun markCarouselLoading() {
        // The opposite of clearCarouselLoading, with the same rule: only Content is touched.
        _uiState.update {
            val s = it.carouselState
            if (s is CarouselState.Content) it.copy(carouselState = s.copy(isLoading = true)) else it
        }
    }

    /**
     * After a successful registration, login uses the ID token that registration returned.
     * completeGoogleLogin handles navigation and dialogs, and this method adds only the
     * post-create analytics.
     */
    suspend fun registerGoogleAccount(googleAccountInformation: GoogleAccountInformation) {
        when (val result = registerUseCase.register(googleAccountInformation)) {
            is RegisterResult.Success -> {
                analyticsService.track(RegistrationEvents.POST_CREATE_LOGIN_ATTEMPT, EventCategory.PostCreateLogin, mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "google"))
                val loginResult = completeGoogleLogin(result.idToken)
                if (loginResult is LoginResult.Success) {
                    analyticsService.track(RegistrationEvents.POST_CREATE_LOGIN_SUCCESS, EventCategory.PostCreateLogin, mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "google"))
                } else if (loginResult is LoginResult.Failure) {
                    analyticsService.trackError(RegistrationEvents.POST_CREATE_LOGIN_ERROR, EventCategory.PostCreateLogin, loginResult.resultType, loginResult.code)
                }
            }
            is RegisterResult.Error -> {
                // Each registration error maps to exactly one dialog, and a plain-text error is
                // shown as given.
                when (val error = result.error) {
                    is RegisterError.Message -> showDialog(error.message)
                    RegisterError.NoNetwork -> showDialog(R.string.s_dialog_no_network)
                    RegisterError.UnsupportedCountry -> showDialog(R.string.unsupported_country_msg)
                    RegisterError.InvalidPassword -> showDialog(R.string.please_enter_a_valid_password)
                }
            }
        }
    }

    private fun buildCarouselState(): CarouselState {
        // Only a remote screen of type CAPACITOR yields content, so a missing screen or any other
        // type hides the carousel.
        val screen = remoteConfigManager.getScreen(ScreenId.LOGIN_CAROUSEL)
        // screen.path can be read directly because type == CAPACITOR cannot hold for a null
        // screen, which lets the compiler smart-cast screen to non-null.
        return if (screen?.type == ScreenType.CAPACITOR) {
            val clientId = AppConstants.CMP_ID
            // For example, a path of /carousel becomes /carousel?cmp= followed by CMP_ID, and
            // WebUrlBuilder then applies the default domain.
            val urlWithCmp = screen.path + "?cmp=" + clientId
            // Content starts out loading, and the screen is expected to call clearCarouselLoading
            // once the page is ready.
            CarouselState.Content(
                url = WebUrlBuilder.buildDynamicUrl(
                    urlWithCmp,
                    domain = ApiDomains.getDefaultDomain()
                ),
                isLoading = true
            )
        } else {
            CarouselState.Hidden
        }
    }

    private fun setUpCarouselState() {
        // With the flag off, the carousel is hidden at once. With it on, the state arrives later
        // from a coroutine, so early readers see the initial value.
        if (!FeatureFlag.hasFeature(Features.TEMP_CAPACITOR_REMOTE_CONFIG)) {
            _uiState.update {
                it.copy(carouselState = CarouselState.Hidden)
            }
            return
        }
        viewModelScope.launch {
            val carouselState = buildCarouselState()
            _uiState.update {
                it.copy(carouselState = carouselState)
            }
        }
    }

    /**
     * With no intro and implicit terms, the form is skipped: the stored Google account is
     * registered at once, with no loading change or form-entry event.
     */
    fun onGoogleFormEntered() {
        // hasImplicitTerms is whatever CampaignIdCollector last wrote. If no Google account is
        // stored, the method returns and changes nothing, loading included.
        if (_uiState.value.introState is IntroState.NoIntro && _uiState.value.hasImplicitTerms) {
            googleAccountInformation?.let { viewModelScope.launch { registerGoogleAccount(it) } }
            return
        }
        _uiState.update {
            it.copy(isLoading = false, showRegistrationForm = true)
        }

        // The event records the implicit-terms value from the state, read after the form is shown.
        analyticsService.track(RegistrationEvents.FORM_ENTRY, EventCategory.Form, mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to "google", RegistrationEvents.AnalyticsKeys.IMPLICIT_TERMS to _uiState.value.hasImplicitTerms))
    }

    fun startLoginWithGoogleAccount(googleAccountInformation: GoogleAccountInformation) {
        // Lets callers outside a coroutine start the suspend login in viewModelScope.
        viewModelScope.launch { loginWithGoogleAccount(googleAccountInformation) }
    }

    fun onSsoResult(success: Boolean) {
        // true is logged as SsoCancelled and false as SsoProviderError, both with no HTTP status.
        val errorType = if (success) ApiErrorCode.SsoCancelled else ApiErrorCode.SsoProviderError
        logLandingError(errorType, null)
    }

    fun logLandingError(errorType: ApiErrorCode, status: Int? = null) {
        // ERROR_TYPE is the category attached to the code and ERROR_REASON is the code's own
        // value. A null status goes into the map as null.
        analyticsService.track(
            RegistrationEvents.LANDING_ERROR,
            EventCategory.Landing,
            mapOf(
                RegistrationEvents.AnalyticsKeys.ERROR_TYPE to errorType.errorType.value,
                RegistrationEvents.AnalyticsKeys.ERROR_REASON to errorType.value,
                RegistrationEvents.AnalyticsKeys.HTTP_STATUS_CODE to status
            )
        )
    }

    fun logRegistrationMethodSelected(method: String?) {
        // Each selection produces two events, and both record the same method.
        analyticsService.track(RegistrationEvents.METHOD_SELECTED, EventCategory.Landing, mapOf(RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to method))
        analyticsService.track(RegistrationEvents.LANDING_EXIT, EventCategory.Landing, mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Continue.value, RegistrationEvents.AnalyticsKeys.REGISTRATION_METHOD to method))
    }

    /**
     * Same contract as onErrorMessage, but for resource IDs. Passing false for shouldShowDialog
     * only clears loading.
     */
    fun onFailure(messageResId: Int, shouldShowDialog: Boolean = true) {
        _uiState.update {
            it.copy(isLoading = false)
        }
        if (shouldShowDialog) {
            showDialog(messageResId)
        }
    }

    /**
     * Shared by registration and the Google migration modal. It navigates or shows a dialog itself
     * and then returns the result, so callers can add their own analytics. Unlike
     * loginWithGoogleAccount, it does not emit RevokeGoogleSignIn.
     */
    private suspend fun completeGoogleLogin(
        idToken: String,
        emailOptIn: Int? = null,
        acceptedFirstVisitModal: Int? = null,
        email: String? = null,
    ): LoginResult {
        val loginResult = loginUseCase.loginWithGoogle(
            idToken,
            emailOptIn,
            acceptedFirstVisitModal,
            email,
        )!!
        if (loginResult is LoginResult.Success) {
            AnalyticsLogger.logEvent(analyticsService,"Logged_in")
            _navigateTo.emit(EntryNavigation.LoggedIn)
        } else if (loginResult is LoginResult.Failure) {
            // Valid carries its own message, as plain text or as a string resource, and that
            // message is shown as is.
            when (val resultType = loginResult.resultType) {
                is LoginResultType.Valid -> {
                    when (val message = resultType.errorMessage) {
                        is ErrorMessage.PlainText -> showDialog(message.contentText)
                        is ErrorMessage.StringResourceText -> showDialog(message.resId)
                    }
                }

                LoginResultType.DuplicateEmail -> showDialog(R.string.contact_support)
                LoginResultType.MissingEmailExists -> showDialog(R.string.contact_support)
                // Only the two form routes clear loading here, because the dialog branches rely on
                // showDialog to do it.
                LoginResultType.RequireFirstVisitModal -> {
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                    _navigateTo.emit(EntryNavigation.RegistrationForm(false))
                }

                LoginResultType.MissingEmail -> {
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                    _navigateTo.emit(
                        EntryNavigation.RegistrationForm(
                            true
                        )
                    )
                }

                LoginResultType.DefaultError -> showDialog(R.string.s_dialog_no_network)
                is LoginResultType.CountryNotSupported -> showDialog(R.string.contact_support)
                // Shows the invalid-email dialog and also opens the form with the first-visit
                // modal.
                LoginResultType.MissingEmailInvalid -> {
                    showDialog(R.string.enter_a_valid_email)
                    _navigateTo.emit(EntryNavigation.RegistrationForm(true))
                }

                LoginResultType.InactiveEmail -> showDialog(R.string.error_inactive_user)
                LoginResultType.DeactivatedEmail -> showDialog(R.string.error_banned_user)
            }
        }
        return loginResult
    }

    fun continueWithFacebookAfterMigrationModal(
        seenFirstModal: Boolean = false,
        acceptedEmails: Boolean = false,
        emailAddress: String? = null,
    ) {
        viewModelScope.launch {
            // Without a stored Facebook token, the coroutine ends at once and no login is tried.
            val facebookAccessToken = pendingEmail ?: return@launch

            // The retry sends the same token along with the user's answers from the modal: seen,
            // email opt-in and the typed address.
            when (val loginResult = loginUseCase.loginWithFacebook(
                accessToken = facebookAccessToken,
                seenFirstModal = seenFirstModal,
                acceptedEmails = acceptedEmails,
                emailAddress = emailAddress
            )!!) {
                is LoginResult.Success -> _navigateTo.emit(EntryNavigation.LoggedIn)
                is LoginResult.Failure -> {
                    val errorType = loginResult.resultType
                    // Every failure is logged as MIGRATED_MEMBER_ERROR with its type and code
                    // before the matching dialog.
                    analyticsService.trackError(
                        RegistrationEvents.MIGRATED_MEMBER_ERROR,
                        EventCategory.MigratedMember,
                        errorType,
                        loginResult.code
                    )
                    when (errorType) {
                        is LoginResultType.Valid -> {
                            when (val message = errorType.errorMessage) {
                                is ErrorMessage.PlainText -> showDialog(message.contentText)
                                is ErrorMessage.StringResourceText -> showDialog(message.resId)
                            }
                        }

                        LoginResultType.DuplicateEmail -> showDialog(R.string.contact_support)
                        LoginResultType.MissingEmailExists -> showDialog(R.string.contact_support)
                        LoginResultType.MissingEmailInvalid -> {
                            // Stores the token again before opening the form, so the form can call
                            // this method once more.
                            pendingEmail = facebookAccessToken
                            showDialog(R.string.enter_a_valid_email)
                            _navigateTo.emit(EntryNavigation.RegistrationForm(true))
                        }

                        LoginResultType.InactiveEmail -> showDialog(R.string.error_inactive_user)
                        LoginResultType.DeactivatedEmail -> showDialog(R.string.error_banned_user)
                        LoginResultType.DefaultError -> showDialog(R.string.s_dialog_no_network)
                        is LoginResultType.CountryNotSupported -> showDialog(R.string.contact_support)
                        else -> showDialog(R.string.error_something_went_wrong)
                    }
                }
            }
        }
        // These two steps run as soon as launch returns, not when the login coroutine finishes.
        _uiState.update {
            it.copy(isLoading = false)
        }

        pendingEmail = null
    }

    fun continueWithGoogleAfterMigrationModal(
        acceptedEmails: Boolean,
        email: String?
    ) {
        viewModelScope.launch {
            // Needs a stored Google account that has an ID token. Otherwise nothing happens.
            val googleAccount = googleAccountInformation ?: return@launch
            val googleToken = googleAccount.idToken ?: return@launch

            // The modal is always sent as accepted (1), and the email opt-in is 1 or 0. For
            // example, acceptedEmails = false sends 0.
            val loginResult = completeGoogleLogin(
                idToken = googleToken,
                emailOptIn = if (acceptedEmails) 1 else 0,
                acceptedFirstVisitModal = 1,
                email = email
            )
            // completeGoogleLogin has already shown the dialog or route, so this only adds the
            // migrated-member analytics.
            if (loginResult is LoginResult.Failure) {
                analyticsService.trackError(
                    RegistrationEvents.MIGRATED_MEMBER_ERROR,
                    EventCategory.MigratedMember,
                    loginResult.resultType,
                    loginResult.code
                )
            }
        }
    }

    fun onDismissForm() {
        // Hides the form and logs a Dismiss exit, the counterpart of the Continue exit logged by
        // onJoinNowClicked.
        _uiState.update {
            it.copy(showRegistrationForm = false)
        }
        analyticsService.track(RegistrationEvents.FORM_EXIT, EventCategory.Form, mapOf(RegistrationEvents.AnalyticsKeys.EXIT_TYPE to ExitType.Dismiss.value))
    }

    private fun fetchSiteStatsCounters() {
        viewModelScope.launch {
            // Runs only from init. A Success with non-null data replaces Intro(null) with the
            // stats, null data is ignored, and an Error is only logged.
            when (val result = siteStatsRepository.fetchSiteStats()) {
                is Resource.Success -> {
                    result.data?.let { stats ->
                        _uiState.update { it.copy(introState = IntroState.Intro(stats)) }
                    }
                }

                is Resource.Error -> {
                    Timber.e("Failed to fetch site stats counters: ${result.message}")
                }
            }
        }
    }

    /** The intro variant this member is to be shown before the entry screen. */
    val preRegIntroVariant: PreRegIntroVariant get() = preRegIntroVariantStore.getVariant()

    /** An intro variant is set and its intro has not been seen yet. */
    fun isPreRegistered(): Boolean =
        preRegIntroVariant != PreRegIntroVariant.NoIntro && !appPreferenceManager.getBoolean("has_seen_pre_reg_intro")

    fun onPreRegIntroSeen() {
        // Sets the flag that isPreRegistered checks, so afterwards it returns false for every
        // variant.
        appPreferenceManager.save("has_seen_pre_reg_intro", true)
    }

    fun hasImplicitTermsCampaign(campaignId: String?): Boolean {
        // The stored value is a list separated by |. For example, "a | b" becomes [a, b] after
        // trimming, so "b" matches, but "b " does not, because campaignId itself is not trimmed. A
        // missing list gives false, and a null campaignId never matches a list of strings.
        val implicitTermsCampaignIds =
            appPreferenceManager.getSharedPrefGlobalStringData("IMPLICIT_TERMS_CAMPAIGN_IDS")
        return implicitTermsCampaignIds
            ?.split("|")
            ?.map { it.trim() }
            ?.contains(campaignId) ?: false
    }
}

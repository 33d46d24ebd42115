package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse
import com.teltelin.swagbucksmobile.model.repository.model.AdvertiserRequestBean
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.networking.data.model.AdvertiserRequest
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import com.teltelin.swagbucksmobile.view.entry.DialogMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsHelper
import unnamed.AnalyticsService
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.CheckAppUpdateResult
import unnamed.CheckAppUpdateUseCase
import unnamed.GetManualDomainsUseCase
import unnamed.GetUserStatusUseCase
import unnamed.MigrateCompanionAppSessionUseCase
import unnamed.MigrateSiblingAppSessionUseCase
import unnamed.SettingsRepository
import unnamed.UpgradeDatabaseUseCase

/**
 * ViewModel for the SplashScreen.
 * Orchestrates startup flow, including domain checks, user session migration,
 * advertiser info fetching, and authentication status checks.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val preferenceManager: AppPreferenceManager,
    private val migrateUpromiseUserSessionUseCase: MigrateSiblingAppSessionUseCase,
    private val migrateInboxDollarsUserSessionUseCase: MigrateCompanionAppSessionUseCase,
    private val googleAdvertisersId: GoogleAdvertisersId,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val networkMonitor: NetworkMonitor,
    private val getManualDomainsUseCase: GetManualDomainsUseCase,
    private val analyticsService: AnalyticsService,
    private val upgradeDatabaseUseCase: UpgradeDatabaseUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Checks for rating prompt display logic based on app version.
     */
    private fun checkFirstTimeRating() {
        val appVersionString = preferenceManager.getString("APP_VERSION")

        if (appVersionString.isNullOrEmpty().not()) {
            try {
                val nf = NumberFormat.getInstance()
                // NumberFormat.parse reads only the leading numeric prefix and throws
                // ParseException when the string starts with no digits; that lands in the catch
                // and leaves the flag untouched.
                val number = nf.parse(appVersionString)
                val appVersion = number?.toDouble() ?: 0.0

                // A version string that parses to no number yields 0.0 here, so it also clears the
                // first-time rating flag; parse uses the device locale, so "6.87" and "6,87" can
                // read differently.
                if (appVersion < 687) {
                    preferenceManager.save("PREF_RATING_FIRST_TIME", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Orchestrates the main startup flow.
     */
    fun onCreate() {
        // These four start independently; the two launched coroutines may run in either order
        // relative to each other, while the rating and ID steps finish synchronously before
        // onCreate returns.
        checkForManualDomains()
        checkFirstTimeRating()
        migrateUserSessions()
        generateHasOfferID()
    }

    /**
     * Initiates the flow to fetch the latest manual domains.
     */
    private fun checkForManualDomains() {
        viewModelScope.launch {
            // Offline, the whole chain stops here: no update check, database upgrade, login check
            // or navigation is started by onCreate.
            if (!networkMonitor.isConnected()) {
                _uiState.update { it.copy(dialog = DialogMessage.Res(R.string.s_dialog_no_network)) }
                return@launch
            }

            val resource = getManualDomainsUseCase()
            when (resource.status) {
                Status.SUCCESS -> {
                    // Proceed to app update check after domains are successfully fetched/loaded
                    checkForAppUpdate()
                }

                Status.ERROR -> {
                    handleManualDomainsError(resource.message)
                }

                // LOADING is ignored, so a resource still loading ends the startup chain without
                // any UI state change.
                Status.LOADING -> {}
            }
        }
    }

    /**
     * Initiates the app update check.
     */
    private suspend fun checkForAppUpdate() {
        val result = checkAppUpdateUseCase()
        when (result) {
            is CheckAppUpdateResult.UpdateAvailable -> {
                updateApp(result.info)
            }

            is CheckAppUpdateResult.NetworkError -> {
                _uiState.update {
                    it.copy(dialog = DialogMessage.Res(R.string.s_dialog_no_network))
                }
            }

            is CheckAppUpdateResult.UpToDate -> {
                // Upgrade the database, then continue with the login check
                upgradeDatabaseUseCase()
                checkLoggedInStatus()
            }
        }
    }

    /**
     * Checks if the user is logged in and fetches status, or proceeds to the next screen.
     */
    private suspend fun checkLoggedInStatus() {
        val token = preferenceManager.getString("token")
        
        if (token.isNullOrEmpty()) {
            handleLoggedOutState()
        } else {
            // The user status result is not inspected, so navigation to Home happens whether that
            // call succeeds or fails.
            getUserStatusUseCase()
            
            // Always navigate to HomeScreen
            _uiState.update { it.copy(navigation = SplashNavigation.NavigateToHome) }
        }
    }

    /**
     * Migrates user sessions from external sources (Upromise and Inbox Dollars).
     */
    private fun migrateUserSessions() {
        viewModelScope.launch {
            // Start Upromise migration
            migrateUpromiseUserSessionUseCase()
            // Start Inbox Dollars migration
            migrateInboxDollarsUserSessionUseCase()
        }
    }

    /**
     * Handles navigation and preparation for the App Update screen.
     */
    private fun updateApp(info: AppUpdateInfo?) {
        val forceUpdate = preferenceManager.getString("force_update")
        
        // Only "1" or "2" force an update; any other value, including null, continues startup
        // with the database upgrade and login check.
        val shouldForce = forceUpdate.equals("2", ignoreCase = true) || forceUpdate.equals("1", ignoreCase = true)
        
        if (shouldForce) {
            if (info != null) {
                // In-app update flow
                AnalyticsHelper.logEvent(analyticsService, "app_update_forced_screen")
                _uiState.update { it.copy(appUpdate = info) }
            } else {
                // Without update info, navigate to the app update screen
                _uiState.update { it.copy(navigation = SplashNavigation.NavigateToAppUpdate(forceUpdate)) }
            }
        } else {
            handleLocationPermissionResult()
        }
    }

    /**
     * Generates a unique HasOfferID and stores it on the first launch.
     */
    private fun generateHasOfferID() {
        // The ID is generated on every call but stored only on the first run, so an existing
        // hasOffersId is kept.
        val hasOfferId = GlobalUtility.getRandomUUID(16)
        try {
            // The flag is written after the ID, so if saving the ID throws, the next launch
            // retries both.
            if (!preferenceManager.getBoolean("pref_first_time")) {
                preferenceManager.save("hasOffersId", hasOfferId)
                preferenceManager.save("pref_first_time", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The legacy login's email prefill (LoginFragment.onAdvertiserReceive): the account known for
     * the advertising id (the settings repository's advertiser call), as it answers.
     */
    fun getAdvertiserData(request: AdvertiserRequestBean): LiveData<Resource<NetworkAdvertiserResponse>> = liveData {
        emit(Resource.loading(null))
        emit(settingsRepository.getAdvertiserInfo(AdvertiserRequest(request.advertiserID, request.sig)))
    }

    /**
     * Fetches advertiser info using the advertiser ID.
     */
    private suspend fun handleAdvertisingIdSuccess(advertisingId: String) {
        val req = AdvertiserRequest().apply {
            advertiserID = advertisingId

            val keyC = "YOUR_ADVERTISER_SIGNATURE_KEY"
            // The signature is the MD5 of "22:<advertiserID>:<key>"; an ID of "abc" gives the
            // clear text "22:abc:" followed by the key.
            val clearSig = "22:${this.advertiserID}:$keyC"
            this.sig = GlobalUtility.MD5String(clearSig)
        }

        val res = settingsRepository.getAdvertiserInfo(req)
        // Only ERROR and SUCCESS change state; a LOADING result is dropped.
        if (res.status != Status.LOADING) {
            if (res.status == Status.ERROR) {
                _uiState.update { it.copy(showConnectionError = true) }
            } else if (res.status == Status.SUCCESS) {
                // An empty or missing email is skipped so a previously saved address is never
                // overwritten with a blank one.
                res.data?.emailAddress?.ifEmpty { null }?.let {
                    preferenceManager.save("last_logged_in_email", it)
                }
                // The logged-out member goes on to the entry screen, which signs in.
                _uiState.update { it.copy(navigation = SplashNavigation.NavigateToWelcome) }
            }
        }
    }

    /**
     * Fetches the advertising ID and handles its result.
     */
    private fun handleFirstTimeUser() {
        viewModelScope.launch {
            when (val result = googleAdvertisersId.advertiserId()) {
                is GoogleAdvertisersId.Result.Success -> handleAdvertisingIdSuccess(result.advertiserId)
                // Without an advertising id the member still goes on to the entry screen.
                is GoogleAdvertisersId.Result.Failure -> _uiState.update { it.copy(advertisingIdError = result.error, navigation = SplashNavigation.NavigateToWelcome) }
            }
        }
    }

    /**
     * Checks the welcome board display status.
     */
    private fun handleLoggedOutState() {
        val isWelcomeBoardDisplayed = preferenceManager.getBoolean("welcome_board_displayed")

        // Once the welcome board has been shown, a logged-out user goes through the advertising ID
        // lookup instead of the welcome screen.
        if (isWelcomeBoardDisplayed) {
            handleFirstTimeUser()
        } else {
            _uiState.update { it.copy(navigation = SplashNavigation.NavigateToWelcome) }
        }
    }

    // --- Error/Reset Helpers ---

    /**
     * Emits an error state and a message to the UI for domain check failure.
     */
    private fun handleManualDomainsError(generalMessage: String?) {
        // A null or empty server message falls back to the generic no-network text so the dialog
        // is never blank.
        val message =
            if (generalMessage.isNullOrEmpty()) DialogMessage.Res(R.string.s_dialog_no_network)
            else DialogMessage.Text(generalMessage)

        _uiState.update { it.copy(dialog = message) }
    }

    /**
     * Navigation is one-shot state; the UI must clear it after acting so it is not replayed on
     * recollection.
     */
    fun resetNavigation() {
        _uiState.update { it.copy(navigation = null) }
    }

    /**
     * Clears whichever dialog is showing, whether set by the domain check or the update check.
     */
    fun resetConnectionError() {
        _uiState.update { it.copy(dialog = null) }
    }

    fun resetAdvertiserDataError() {
        _uiState.update { it.copy(showConnectionError = false) }
    }

    fun resetAdvertisingIdError() {
        _uiState.update { it.copy(advertisingIdError = null) }
    }

    fun resetAppUpdateLaunch() {
        _uiState.update { it.copy(appUpdate = null) }
    }

    /**
     * Upgrades the database and continues with the login check.
     */
    fun handleLocationPermissionResult() {
        // Skips the domain and update checks and resumes at the database upgrade, the same steps
        // an up-to-date result runs.
        viewModelScope.launch {
            upgradeDatabaseUseCase()
            checkLoggedInStatus()
        }
    }


    /**
     * The member's status (apm-3) for the session of the request, as the older screens observe it:
     * loading, then the signed-in flag and member status, or the error's message.
     */
    fun getInstantUserStatusData(request: UserStatusRequestBean): LiveData<Resource<UserStatusResponseBean>> = liveData {
        emit(Resource.loading(null))
        when (val result = getUserStatusUseCase()) {
            is com.teltelin.core.shared.Resource.Success -> emit(Resource.success(UserStatusResponseBean().apply {
                loggedIn = result.data.loggedIn
                memberStatus = result.data.memberStatus
            }))
            is com.teltelin.core.shared.Resource.Error -> emit(Resource.error(result.message, null))
        }
    }
}

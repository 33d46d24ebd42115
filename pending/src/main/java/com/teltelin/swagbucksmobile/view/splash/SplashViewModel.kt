/*
 * Drives the splash screen's startup sequence and exposes its outcome as one state flow. On
 * creation it checks connectivity, fetches manual domains, then runs an app update check. A
 * proceed result leads to the login check, as does a forced update whose stored flag is not "1" or
 * "2". The login check sets a navigation event to the entry screen or to home. Failures land in
 * the state's error field and a forced update with info lands in forceUpdate; the screen clears
 * these through clearError and clearUpdatePrompt. Preference housekeeping and session migration
 * also start at creation.
 */
package com.teltelin.swagbucksmobile.view.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.CheckAppUpdateUseCase
import unnamed.ErrorMessage
import unnamed.GetManualDomainsUseCase
import unnamed.GetUserStatusUseCase
import unnamed.MigrateInboxDollarsUserSessionUseCase
import unnamed.MigrateUpromiseUserSessionUseCase
import unnamed.NetworkMonitor
import unnamed.PreRegIntroVariantStore
import unnamed.SplashUiState
import unnamed.UpdateCheckResult
import unnamed.logEvent
import java.text.NumberFormat
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val preferenceManager: AppPreferenceManager,
    private val preRegIntroVariantStore: PreRegIntroVariantStore,
    private val migrateUpromiseUserSessionUseCase: MigrateUpromiseUserSessionUseCase,
    private val migrateInboxDollarsUserSessionUseCase: MigrateInboxDollarsUserSessionUseCase,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val networkMonitor: NetworkMonitor,
    private val getManualDomainsUseCase: GetManualDomainsUseCase,
    private val analyticsService: AnalyticsService,
    private val getUserStatusUseCase: GetUserStatusUseCase
) : ViewModel() {

    /**
     * Only this view model writes the state, and every change goes through update with copy, so
     * fields set by other steps are kept.
     */
    private val mutableUiState = MutableStateFlow(SplashUiState())
    val uiState: StateFlow<SplashUiState> = mutableUiState.asStateFlow()

    /**
     * The four calls start in this order, but the domain check and the migrations each launch
     * their own coroutine, so nothing here makes navigation wait for migration to finish.
     */
    init {
        checkForManualDomains()
        checkAppVersion()
        migrateUserSessions()
        initFirstTimeSetup()
    }

    private fun checkAppVersion() {
        // This runs only when a non-empty stored version exists. parse reads the leading number in
        // the default locale's format, so "695" gives 695.0 and clears the rating flag, while text
        // with no leading digits throws and is only logged.
        preferenceManager.getString("APP_VERSION")?.takeIf { it.isNotEmpty() }?.let { version ->
            try {
                val vCode: Double = NumberFormat.getInstance().parse(version)?.toDouble() ?: 0.0
                if (vCode < 696) {
                    preferenceManager.save("PREF_RATING_FIRST_TIME", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun checkForAppUpdate() {
        // Proceed goes straight to the login check and a forced update defers to
        // handleForcedUpdate. No network only sets an error, leaving no navigation event.
        when (val checkResult = checkAppUpdateUseCase.execute()) {
            is UpdateCheckResult.Proceed -> checkLoggedInStatus()
            is UpdateCheckResult.ForcedUpdate -> handleForcedUpdate(checkResult.info)
            is UpdateCheckResult.NoNetwork -> {
                setUiEvent(ErrorMessage.StringResourceText(R.string.s_dialog_no_network))
            }
        }
    }

    private fun checkForManualDomains() {
        // When offline at creation, startup stops here with an error and no later step of the
        // chain runs.
        if (!networkMonitor.isConnected()) {
            setUiEvent(ErrorMessage.StringResourceText(R.string.s_dialog_no_network))
            return
        }

        viewModelScope.launch {
            when (val result = getManualDomainsUseCase.execute()) {
                is Resource.Success -> checkForAppUpdate()

                is Resource.Error -> {
                    // A null or blank server message falls back to the generic string resource.
                    val message = result.message
                    if (!message.isNullOrBlank()) {
                        setUiEvent(ErrorMessage.PlainText(message))
                    } else {
                        setUiEvent(ErrorMessage.StringResourceText(R.string.error_something_went_wrong))
                    }
                }
            }
        }
    }

    private suspend fun checkLoggedInStatus() {
        // A null or blank token counts as logged out; the intro variant store finishes loading
        // before the entry event is set.
        if (preferenceManager.getString(preferenceKey = "token").isNullOrBlank()) {
            preRegIntroVariantStore.load()
            mutableUiState.update { it.copy(event = SplashEvent.NavigateToEntryScreen) }
        } else {
            // The status call is awaited but its result is not checked, so home navigation follows
            // whatever it returns.
            getUserStatusUseCase.execute()
            mutableUiState.update { it.copy(event = SplashEvent.NavigateToHome) }
        }
    }

    private fun initFirstTimeSetup() {
        val ranUUID = GlobalUtility.getRandomUUID(16)
        try {
            val firstTimeKey = "pref_first_time"
            val isFirstTimeOpen = preferenceManager.getBoolean(firstTimeKey)
            // The id is written only while the first-time flag is not true, and then the flag is
            // set, so later launches keep the first stored id.
            if (!isFirstTimeOpen) {
                preferenceManager.save(preferenceKey = "hasOffersId", value = ranUUID)
                preferenceManager.save(firstTimeKey, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun migrateUserSessions() {
        // The two migrations run one after the other in a single coroutine; the second starts only
        // after the first returns.
        viewModelScope.launch {
            migrateUpromiseUserSessionUseCase.migrate()
            migrateInboxDollarsUserSessionUseCase.migrate()
        }
    }

    fun onForcedUpdateCancelled() {
        analyticsService.logEvent("app_update_forced_cancelled")
    }

    fun clearUpdatePrompt() {
        mutableUiState.update { it.copy(forceUpdate = null) }
    }

    fun clearError() {
        mutableUiState.update { it.copy(error = null) }
    }

    private fun showLoading() {
        mutableUiState.update { it.copy(event = null) }
    }

    /**
     * This sets the error field, not the event, and the error stays until clearError is called.
     */
    fun setUiEvent(message: ErrorMessage) {
        mutableUiState.update { state -> state.copy(error = message) }
    }

    private suspend fun handleForcedUpdate(info: AppUpdateInfo?) {
        val forceUpdate = preferenceManager.getString("force_update")
        // Only the values "1" and "2" show a prompt or navigate. Any other value, or no stored
        // value, continues startup with the login check.
        if (forceUpdate.equals("2", ignoreCase = true) || forceUpdate.equals("1", ignoreCase = true)) {
            if (info != null) {
                analyticsService.logEvent("app_update_forced_screen")
                // The update info goes to forceUpdate for the screen to prompt; this branch sets
                // no navigation event.
                mutableUiState.update { it.copy(forceUpdate = info) }
            } else {
                // Without update info, navigate with the stored force-update flag only
                mutableUiState.update { it.copy(event = SplashEvent.NavigateToAppUpdate(forceUpdate)) }
            }
        } else {
            checkLoggedInStatus()
        }
    }
}

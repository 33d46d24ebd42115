/*
 * A Hilt view model for the home screen that keeps a TopAppBarState flow in step with stored
 * preference values and remote feature flags. It also relays one-shot back and exit signals, push
 * tab requests and an onboarding choice to the screen. Observers started in init push balance,
 * apm28 and daily goal values into the state as they change. updateToolbar, getUserStatus and the
 * daily goal poll re-read preferences after their use cases finish, so the toolbar shows stored
 * values rather than the returned results. onSessionStart fires the bonus and static user info
 * requests at most once per view model instance, and startMessageReceiver and stopMessageReceiver
 * bracket a loop over the broadcaster's channel.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.shared.Resource
import com.teltelin.core.shared.utils.TimeUtils
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import unnamed.BaseViewModel
import unnamed.DeleteDatabaseUseCase
import unnamed.GetDailyGoalBonusUseCase
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetSettingsUseCase
import unnamed.GetStaticUserInfoUseCase
import unnamed.GetUserStatusUseCase
import timber.log.Timber.Forest
import unnamed.MessageBroadcaster
import unnamed.OfferRepository
import com.teltelin.modules.shared.PreferencesStore
import unnamed.RemoteConfigManager
import unnamed.ScratchAndWinXpLevel
import unnamed.SettingsResult
import unnamed.StaticUserInfoResult
import unnamed.TopAppBarState
import unnamed.UserStatus

@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    private val getDailyGoalBonusUseCase: GetDailyGoalBonusUseCase,
    private val getStaticUserInfoUseCase: GetStaticUserInfoUseCase,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val prefManager: AppPreferenceManager,
    private val preferencesStore: PreferencesStore,
    private val interceptedMessageBroadcaster: MessageBroadcaster,
    private val deleteDatabaseUseCase: DeleteDatabaseUseCase,
    private val remoteConfigManager: RemoteConfigManager,
    private val analyticsService: AnalyticsService,
    private val getSettingsUseCase: GetSettingsUseCase,
    offerRepository: OfferRepository,
) : BaseViewModel<HomeActivityDestination>() {

    /**
     * Holds the running message loop so stopMessageReceiver can cancel it.
     */
    private var errorMessageJob: Job? = null
    /**
     * Once set, this and the next flag stay true for the life of the view model, so repeated
     * onSessionStart calls do not repeat the requests.
     */
    private var isDailyGoalBonusCalled: Boolean = false
    private var isUserStaticInfoCalled: Boolean = false

    /**
     * With no replay, an emit made while nothing collects is lost; the one-slot buffer lets a
     * single pending value wait for a slow collector without suspending the sender.
     */
    private val _goBackInCapacitor: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    val goBackInCapacitor: SharedFlow<Boolean> = _goBackInCapacitor

    private val _goBackInWebView: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    val goBackInWebView: SharedFlow<Boolean> = _goBackInWebView

    private val _exitPromoContent: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    val exitPromoContent: SharedFlow<Boolean> = _exitPromoContent

    /**
     * Tabs a push message or the intent asks for, as (tab or push code, sub-tab index); the home
     * screen collects them while resumed and selects the tab (HomeActivity.setPushSelectedTab).
     */
    private val _pushNavigation: MutableSharedFlow<Pair<Int, Int>> = MutableSharedFlow(replay = 1)
    /**
     * Replay of one keeps a request made before the screen collects; onEach clears that cache once
     * the value passes through, so a screen that subscribes again does not reselect the same tab.
     */
    val pushNavigation: SharedFlow<Pair<Int, Int>> = _pushNavigation
        .onEach { _pushNavigation.resetReplayCache() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    fun onPushNavigation(tabId: Int, index: Int) {
        // With replay one and no one collecting, a second call before collection replaces the
        // first.
        _pushNavigation.tryEmit(tabId to index)
    }

    private val _topAppBarState: MutableStateFlow<TopAppBarState> = MutableStateFlow(TopAppBarState())
    var topAppBarState: StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()

    /**
     * Branches are checked in order: a non-blank gamePath always wins, game onboarding is only for
     * game users, and regular onboarding only for other users. For example, an empty path with
     * isGameUser true and the game check false gives null, since the regular branch excludes game
     * users. A null onboardingInfo counts as a non-game user with no path.
     */
    val onboardingNavigation = offerRepository.observeOnboardingInfo().map { onboardingInfo ->
        val gamePath: String = onboardingInfo?.gamePath.orEmpty()
        val isGameUser: Boolean = onboardingInfo?.isGameUser == true
        when {
            gamePath.isNotBlank() -> {
                Forest.d("NavigateToPostRegGameFlow with path: $gamePath"); OnboardingNavigation.NavigateToPostRegGameFlow(
                gamePath
            )
            }

            shouldShowGameOnboarding() && isGameUser -> {
                Forest.d("NavigateToGameOnboarding"); OnboardingNavigation.NavigateToGameOnboarding
            }

            shouldShowRegularOnboarding() && !isGameUser -> {
                Forest.d("NavigateToDefaultOnboarding"); OnboardingNavigation.NavigateToDefaultOnboarding
            }

            else -> {
                Forest.d("No onboarding needed"); null
            }
        }
    }.shareIn(
        scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1
    )

    init {
        // Each observer maps a null preference value to 0 before copying it into the state.
        viewModelScope.launch {
            preferencesStore.observeInt(PreferenceConstant.PREF_KEY_SWAGBUCKS, 0)
                .collect { balance -> _topAppBarState.update { it.copy(swagbucksBalance = balance ?: 0) } }
        }
        viewModelScope.launch {
            preferencesStore.observeInt("pref_key_apm_28_swagbucks", 0)
                .collect { value -> _topAppBarState.update { it.copy(apm28Value = value ?: 0) } }
        }
        viewModelScope.launch {
            preferencesStore.observeInt("daily_goal", 0).collect { value ->
                _topAppBarState.update { it.copy(dailyGoalValue = value ?: 0) }
            }
        }

        // Flags are read once here, so later remote config changes are not reflected in this
        // instance; the daily goal needs both the local feature and the remote flag.
        _topAppBarState.update {
            val showDailyGoal: Boolean = FeatureFlag.hasFeature(Features.DAILY_GOAL_IN_HEADER)
                    && remoteConfigManager.getFeatureFlags().dailyGoal
            val showPaidEmails: Boolean = remoteConfigManager.getFeatureFlags().paidEmails
            it.copy(
                showDailyGoal = showDailyGoal,
                showScratchAndWin = remoteConfigManager.getFeatureFlags().scratchAndWin,
                showPaidEmails = showPaidEmails
            )
        }
    }

    /**
     * Never returns normally: after an immediate fetch it loops every 120000 ms (120 s) until the
     * calling coroutine is cancelled, so the caller's scope sets how long polling lasts. Errors in
     * a single fetch are logged inside fetchDailyGoalData and do not end the loop.
     */
    suspend fun pollDailyGoal() {
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_IN_HEADER)) return
        if (!remoteConfigManager.getFeatureFlags().dailyGoal) return

        Forest.d("Starting periodic daily goal sync (every 120s)")
        try {
            // Fetch immediately on entry
            fetchDailyGoalData()

            while (true) {
                delay(120000L)
                fetchDailyGoalData()
            }
        } finally {
            Forest.d("Stopped periodic daily goal sync")
        }
    }

    /**
     * The use case result is discarded; this only triggers the meter refresh when the feature is
     * present.
     */
    suspend fun updateDailyGoalMeter() {
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_AND_STREAKS)) return
        getDailyGoalMeterUseCase.execute()
    }

    /**
     * The broadcaster is reset before its channel is opened. The loop ends when the channel
     * closes, and any other exception is only logged. The handler runs on an IO thread, not the
     * main thread.
     */
    fun startMessageReceiver(handleChannelMessage: (message: String) -> Unit) {
        interceptedMessageBroadcaster.reset()
        errorMessageJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                for (message in interceptedMessageBroadcaster.openChannel()) {
                    handleChannelMessage.invoke(message)
                }
            } catch (e: Exception) {
                Forest.w("Error receiving message: ${e.message}")
            }
        }
    }

    fun stopMessageReceiver() {
        // Cancelling the job first stops the loop before the channel is closed under it.
        errorMessageJob?.cancel()
        interceptedMessageBroadcaster.close()
    }

    fun setBackButtonVisibility(isShow: Boolean) {
        // Always clears the promo flag, while the promo setter below sets both flags to the same
        // value.
        _topAppBarState.update { it.copy(showBackButton = isShow, showPromoBackButton = false) }
    }

    fun setPromoBackButtonVisibility(isShow: Boolean) {
        _topAppBarState.update { it.copy(showBackButton = isShow, showPromoBackButton = isShow) }
    }

    fun setTopAppBarVisibility(showToolbar: Boolean) {
        _topAppBarState.update { it.copy(showTopAppBar = showToolbar) }
    }

    fun onSessionStart() {
        getDailyGoalBonus()
        getStaticUserInfo()
    }

    /**
     * Both refreshes run concurrently on the Default dispatcher and the state is rebuilt only
     * after both finish, whether or not getUserStatus succeeded. The list is typed Deferred<Any>
     * because the two calls return different types.
     */
    fun updateToolbar() {
        viewModelScope.launch(Dispatchers.Default) {
            val deferredTasks: List<Deferred<Any>> = listOf(
                async { getUserStatus() },
                async { updateDailyGoalMeter() },
            )
            deferredTasks.awaitAll()
            _topAppBarState.update {
                it.copy(
                    swagbucksBalance = prefManager.getInt(PreferenceConstant.PREF_KEY_SWAGBUCKS),
                    xpLevels = computeUnlockedLevels(),
                    dailyGoalValue = prefManager.getInt("daily_goal"),
                    apm28Value = prefManager.getInt("pref_key_apm_28_swagbucks"),
                    bonusAvailable = (!prefManager.getBoolean("is_bonus_expired") && prefManager.getInt(
                        "total_bonus"
                    ) > 0 && prefManager.getBoolean("already_awarded").not()),
                )
            }
        }
    }

    fun emitGoBackInWebView() {
        // These emits suspend only while another value already fills the buffer for a collector;
        // with no collector the signal is dropped.
        viewModelScope.launch { _goBackInWebView.emit(true) }
    }

    fun emitGoBackInCapacitor() {
        viewModelScope.launch { _goBackInCapacitor.emit(true) }
    }

    fun emitExitPromoContent() {
        viewModelScope.launch { _exitPromoContent.emit(true) }
    }

    suspend fun staticUserCall(): Resource<StaticUserInfoResult> = getStaticUserInfoUseCase.execute()

    /**
     * Sets loading on and off around the call and returns the result unchanged; the toolbar is
     * rebuilt from preferences only on Success.
     */
    suspend fun getUserStatus(): Resource<UserStatus> {
        setLoadingState(isLoading = true)
        val userStatusResult: Resource<UserStatus> = getUserStatusUseCase.execute()
        setLoadingState(isLoading = false)
        if (userStatusResult is Resource.Success) {
            _topAppBarState.update {
                it.copy(
                    swagbucksBalance = prefManager.getInt(PreferenceConstant.PREF_KEY_SWAGBUCKS),
                    xpLevels = computeUnlockedLevels(),
                    dailyGoalValue = prefManager.getInt("daily_goal"),
                    apm28Value = prefManager.getInt("pref_key_apm_28_swagbucks"),
                    bonusAvailable = (!prefManager.getBoolean("is_bonus_expired") && prefManager.getInt(
                        "total_bonus"
                    ) > 0 && prefManager.getBoolean("already_awarded").not()),
                )
            }
        }
        return userStatusResult
    }

    fun getSettings(
        onErrorAction: () -> Unit, onCompleteSuccessfully: () -> Unit
    ) {
        // Error and Failure lead to the same callback; both callbacks run on viewModelScope's
        // main-thread dispatcher.
        viewModelScope.launch {
            when (getSettingsUseCase.execute()) {
                is SettingsResult.Success -> {
                    onCompleteSuccessfully.invoke()
                }

                is SettingsResult.Error, is SettingsResult.Failure -> {
                    onErrorAction.invoke()
                }
            }
        }
    }

    internal fun shouldShowGameOnboarding(): Boolean {
        val hasFeature = FeatureFlag.hasFeature(Features.GAME_ONBOARDING)
        // The preference defaults to false, so game onboarding needs the flag to have been stored
        // as true.
        val shouldShow = prefManager.getBoolean(
            key = "should_show_games_onboarding", defaultValue = false
        )
        return hasFeature && shouldShow
    }

    internal fun shouldShowRegularOnboarding(): Boolean {
        val shownAfterRegister = prefManager.getBoolean(
            key = "pref_key_onboarding_first_shown_after_register",
            defaultValue = false
        )
        // A missing registration date is passed on as an empty string. All four conditions must
        // hold for regular onboarding.
        val registeredDate = prefManager.getString("regesteredDate") ?: ""
        val haveNotPassedThreeDays = TimeUtils.haveNotPassedThreeDays(registeredDate)
        val showOnceOnRegister = FeatureFlag.hasFeature(Features.SHOW_ONCE_ONBOARDING_LIST_ON_REGISTER)
        val onboardingEnabled = FeatureFlag.hasFeature(Features.ONBOARDING)
        return showOnceOnRegister && onboardingEnabled && shownAfterRegister && haveNotPassedThreeDays
    }

    fun openWebScreen(screenId: ScreenId, url: String, title: String, clearBackStack: Boolean = false) {
        viewModelScope.launch {
            // Wraps the arguments in an OpenWebScreen destination and hands it to navigateTo from
            // a coroutine.
            navigateTo(HomeActivityDestination.OpenWebScreen(screenId, url, title, clearBackStack))
        }
    }

    private suspend fun fetchDailyGoalData() {
        try {
            // Meter then bonus run in sequence, and only bonusAvailable is updated afterwards.
            getDailyGoalMeterUseCase.execute()
            getDailyGoalBonusUseCase.execute()
            _topAppBarState.update {
                it.copy(
                    bonusAvailable = !prefManager.getBoolean("is_bonus_expired") &&
                            prefManager.getInt("total_bonus") > 0 &&
                            !prefManager.getBoolean("already_awarded"),
                )
            }
            Forest.d("Daily goal data refreshed")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Forest.e(e, "Error refreshing daily goal data")
        }
    }

    private fun getDailyGoalBonus() {
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_AND_STREAKS) || isDailyGoalBonusCalled) return
        viewModelScope.launch {
            isDailyGoalBonusCalled = true
            getDailyGoalBonusUseCase.execute()
        }
    }

    private fun getStaticUserInfo() {
        if (isUserStaticInfoCalled) return
        viewModelScope.launch {
            isUserStaticInfoCalled = true
            val result: Resource<StaticUserInfoResult> = staticUserCall()
            val userInfo: StaticUserInfoResult? = result.data
            val strProviderIds = userInfo?.lastUsedSSO.orEmpty()
            // isShow is false only when lastUsedSSO equals google ignoring case and the re-auth
            // feature is on; the stored flag is its inverse. For example, Google with the feature
            // on stores true. When data is null the string is empty, so false is stored along with
            // an empty referral link.
            val isShow = ("google".equals(strProviderIds, ignoreCase = true).not()) || FeatureFlag.hasFeature(Features.GOOGLE_SSO_REAUTH).not()
            prefManager.save("show_google_sso_re_auth_screen", isShow.not())
            prefManager.save("PREF_REFERRAL_LINK_APM_22", userInfo?.referralLink.orEmpty())
        }
    }

    suspend fun deleteDb() {
        // The database is deleted first, then analytics state is reset.
        deleteDatabaseUseCase.deleteDatabase()
        analyticsService.reset()
    }

    private fun computeUnlockedLevels(): List<ScratchAndWinXpLevel> {
        val xpBalance = prefManager.getInt("xp_balance")
        val listAsString = prefManager.getString("XP_INFO_LEVELS") ?: ""
        // A missing, empty or malformed JSON string yields an empty list, since runCatching covers
        // both a parse error and a null result.
        val levels: List<ScratchAndWinXpLevel> = runCatching {
            Gson().fromJson(listAsString, Array<ScratchAndWinXpLevel>::class.java).toList()
        }.getOrDefault(emptyList())

        // A level counts as unlocked when the balance is positive and reaches its xpEndValue: a
        // balance of 250 with ends of 100, 200 and 300 keeps the first two, and a balance of 0
        // keeps none.
        return levels.filter { level ->
            xpBalance > 0 && xpBalance >= level.xpEndValue
        }
    }
}

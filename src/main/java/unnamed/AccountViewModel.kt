/*
 * Builds the account screen's UI state and turns taps on account entries into navigation events.
 * On construction it reads the profile, coin count, three fixed menu items and a JSON map of extra
 * menu entries from the preferences store. It publishes them as a StateFlow, then starts one
 * coroutine that fetches member-level info and then checks swagups, each able to patch the state.
 * Click handlers emit destinations on the inherited _navigateTo flow within viewModelScope.
 * updateSBCoins refreshes the coin count from the user status call and writes it back to
 * preferences.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.shared.Resource
import com.teltelin.core.shared.utils.TimeUtils
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.home.account.model.MoreWaysPathItem
import com.teltelin.swagbucksmobile.view.home.account.model.ProfileUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Every state change goes through mutableUiState.update with copy, so each writer changes only its
 * own fields. The init coroutine and updateSBCoins therefore do not overwrite each other's
 * results.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val preferencesStore: PreferencesStore,
) : BaseViewModel<NavDestination>() {
    /**
     * This is the only writer of the screen state. uiState is its read-only view, assigned right
     * after it in init.
     */
    private val mutableUiState: MutableStateFlow<ProfileUiState>
    val uiState: StateFlow<ProfileUiState>
    init {
        // All of these values are read through withBlocking before the flow is created, so the
        // first state the screen sees already holds the stored profile and menus.
        val userName: String = preferencesStore.withBlocking { getString("username") }
        val firstName: String = preferencesStore.withBlocking { getString("first_name") }
        val lastName: String = preferencesStore.withBlocking { getString("last_name") }
        val email: String = preferencesStore.withBlocking { getString("email_id") }
        val profilePic: String = preferencesStore.withBlocking { getString("profile") }
        val userCoins: Int = preferencesStore.withBlocking { getInt(PreferenceConstant.PREF_KEY_SWAGBUCKS) }
        val payouts = MoreWaysPathItem(
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_PAYOUT_TITLE") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_PAYOUT_PATH") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_PAYOUT_ICON") })
        val ledger = MoreWaysPathItem(
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_LEDGER_TITLE") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_LEDGER_PATH") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_LEDGER_ICON") })
        val myRewards = MoreWaysPathItem(
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_REWARDS_TITLE") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_REWARDS_PATH") },
            preferencesStore.withBlocking { getString("MENU_ACCOUNT_REWARDS_ICON") })
        val menuWaysList = getMenuList()

        val initialUiState = ProfileUiState(
            userName,
            firstName,
            lastName,
            email,
            profilePic,
            userCoins,
            payouts,
            ledger,
            myRewards,
            menuWaysList,
            "",
            "",
            false
        )
        mutableUiState = MutableStateFlow(initialUiState)
        uiState = mutableUiState.asStateFlow()
        // getMemberInfo finishes before checkSwagups starts because both are awaited in one
        // coroutine. A slow member call therefore delays the swagupsAvailable flag.
        viewModelScope.launch {
            getMemberInfo()
            checkSwagups()
        }
    }

    fun onAccountLegalClick() {
        viewModelScope.launch {
            _navigateTo.emit(NavDestination.AccountLegal)
        }
    }

    fun onAccountNetworkCallsClick() {
        viewModelScope.launch {
            _navigateTo.emit(NavDestination.AccountNetworkCalls)
        }
    }

    fun onClickAccountToFragment(fragmentUrl: String, title: String) {
        viewModelScope.launch {

            // Branch order decides overlapping paths. "/account/summary" is both a short code,
            // when the re-auth preference is on, and a wallet route. With the preference on it
            // goes to GoogleSSOReAuth; with it off it falls through to CapacitorWebView with
            // ScreenId.LEDGER.
            when {
                isShortCode(fragmentUrl) -> {
                    // isShortCode only accepts exact matches, and every path it accepts has a case
                    // here.
                    when (fragmentUrl) {
                        "/swagcode" -> _navigateTo.emit(NavDestination.SwagCode)
                        "/invite" -> _navigateTo.emit(NavDestination.InviteAFriend(title = title))
                        "/todolist" -> _navigateTo.emit(NavDestination.Todo)
                        "/onboarding" -> _navigateTo.emit(NavDestination.Onboarding)
                        "/swago" -> _navigateTo.emit(NavDestination.Swago)
                        "/search" -> _navigateTo.emit(NavDestination.Search)
                        "/tapjoy" -> _navigateTo.emit(NavDestination.Tapjoy)

                        "account/settings",
                        "/profile/?tab=settings",
                        "/profile",
                        "/account/summary" -> {
                            // The four account paths reach this case only when
                            // show_google_sso_re_auth_screen is true, since isShortCode rejects
                            // them otherwise.
                            _navigateTo.emit(NavDestination.GoogleSSOReAuth(title, fragmentUrl))
                        }
                    }
                }

                isWalletRoute(fragmentUrl) -> {
                    _navigateTo.emit(
                        NavDestination.CapacitorWebView(
                            url = fragmentUrl,
                            id = getScreenIdForPath(fragmentUrl),
                            title = title,
                        ),
                    )
                }

                // A substring test, so any path containing "swagup" matches, for example
                // "/swagups/list". "/my-bonuses" must match exactly.
                fragmentUrl.contains("swagup") || fragmentUrl == "/my-bonuses" -> {
                    _navigateTo.emit(
                        NavDestination.Swagups(
                            fragmentUrl = fragmentUrl,
                            title = title,
                        ),
                    )
                }

                // Link URLs are recognised by their domain substring and passed through whole with
                // the title.
                fragmentUrl.contains("onelink.me") -> {
                    _navigateTo.emit(NavDestination.AppsflyerLink(url = fragmentUrl, title = title))
                }

                else -> {
                    // Any path not caught above, including unknown short paths, goes to the
                    // generic fragment destination.
                    _navigateTo.emit(NavDestination.AccountToFragment(fragmentUrl, title))
                }
            }
        }

    }

    fun onLogOutClick() {
        viewModelScope.launch {
            _navigateTo.emit(NavDestination.LogOut)
        }
    }

    fun updateSBCoins() {
        // loadingCoins is raised before the coroutine starts so the screen shows loading at once.
        // Every branch below clears it again.
        mutableUiState.update { it.copy(loadingCoins = true) }
        viewModelScope.launch {
            // The token is read on each call rather than cached, so a token stored after
            // construction is used.
            val accessToken = preferencesStore.withBlocking { getString("token") }
            val response = userRepository.getUserStatus(accessToken)
            if (response is Resource.Success) {
                // A success with null data counts as 0 coins. For example, a stored count of 120
                // and a null body give 0, which differs from 120, so the state and the preference
                // both become 0.
                val userCoins = response.data?.bucks ?: 0
                // The preference is written only when the count changed, which avoids a redundant
                // write. On a failed response loadingCoins is cleared and the count is kept.
                if (uiState.value.userCoins != userCoins) {
                    mutableUiState.update { it.copy(userCoins = userCoins, loadingCoins = false) }
                    preferencesStore.withBlocking { save(PreferenceConstant.PREF_KEY_SWAGBUCKS, userCoins) }
                } else {
                    mutableUiState.update { it.copy(loadingCoins = false) }
                }
            } else {
                mutableUiState.update { it.copy(loadingCoins = false) }
            }
        }
    }

    /**
     * Sets swagupsAvailable from whether at least one swagup is offered.
     */
    private suspend fun checkSwagups() {
        val swagUpListResult = getSwagUpDataUseCase()

        // Only statuses equal to "AVAILABLE" or "ACTIVATE NOW", ignoring case, are kept. A null
        // status is dropped, and any non-success result gives an empty list, so the flag becomes
        // false.
        val swagUpsList = when (swagUpListResult) {
            is ResultWrapper.SwagUpSuccess -> {
                swagUpListResult.data
                    .filter { swagup ->
                        val statusFilter = swagup.status?.let {
                            it.equals("AVAILABLE", ignoreCase = true) ||
                                it.equals("ACTIVATE NOW", ignoreCase = true)
                        } ?: false
                        statusFilter
                    }
            }

            else -> {
                emptyList()
            }
        }

        mutableUiState.update { it.copy(swagupsAvailable = swagUpsList.isNotEmpty()) }
    }

    /**
     * Uses the same substrings as isWalletRoute and tests them in the same order, so any wallet
     * route gets a specific id. For example, "/myrewards/history" maps to MY_REWARDS, and a path
     * holding both "account/summary" and "/mailbox" maps to LEDGER.
     */
    private fun getScreenIdForPath(path: String): ScreenId = when {
        path.contains("account/summary") -> ScreenId.LEDGER
        path.contains("/myrewards") -> ScreenId.MY_REWARDS
        path.contains("/universal-rewards") -> ScreenId.REDEEM
        path.contains("/mailbox") -> ScreenId.PAID_EMAILS
        else -> ScreenId.UNKNOWN
    }

    /**
     * When the MEMBER_RECOGNITION feature is off, nothing is fetched and the member fields keep
     * their initial values.
     */
    private suspend fun getMemberInfo() {
        if (FeatureFlag.hasFeature(Features.MEMBER_RECOGNITION)) {
            when (val response = getDailyGoalMeterUseCase()) {
                is Resource.Success -> {
                    val info = response.data?.memberInfo
                    // A statusCode of -1 marks the member inactive; any other code counts as
                    // active.
                    val memberActive = info == null || info.statusCode != -1
                    val levelName = info?.levelName ?: ""
                    // A null info gives an empty level URL. The member is still treated as active
                    // in that case.
                    val levelUrl = info?.let { String.format(ApiDomains.levelUrlFormat(), it.levelId) } ?: ""
                    mutableUiState.update {
                        it.copy(
                            memberActive = memberActive,
                            memberLevelName = levelName,
                            memberLevelUrl = levelUrl
                        )
                    }
                }

                else -> mutableUiState.update { it.copy(memberActive = false) }
            }
        }
    }

    private fun getMenuList(): List<MoreWaysPathItem> {
        // isThreeDaysPassed is false whenever the ONBOARDING feature is off, whatever the date
        // says.
        val registeredDate = preferencesStore.withBlocking { getString("regesteredDate") }
        val isThreeDaysPassed = TimeUtils.haveThreeDaysPassed(registeredDate) && FeatureFlag.hasFeature(Features.ONBOARDING)
        val menuWays = mutableListOf<MoreWaysPathItem>()
        val menuWaysData = preferencesStore.withBlocking { getString("MENU_MWTE_DATA") }
        val baseIcon = preferencesStore.withBlocking { getString("CN_ROOT_URL") }
        // Parsing stops at the first JSONException, for example when MENU_MWTE_DATA is empty or an
        // entry lacks title, path or icon, and the entries read so far are kept.
        try {
            val jsonObjectMain = JSONObject(menuWaysData)
            val menuWayKeys = jsonObjectMain.keys()
            while (menuWayKeys.hasNext()) {
                // Each top-level key must map to an object; a non-object value throws, and parsing
                // stops there.
                val menuWayJsonObject = jsonObjectMain.getJSONObject(menuWayKeys.next())
                menuWays.add(
                    MoreWaysPathItem(
                        menuWayJsonObject.getString("title"),
                        menuWayJsonObject.getString("path"),
                        menuWayJsonObject.getString("icon").let { icon ->
                            // Relative icon names are resolved against the content root URL
                            if (icon.startsWith("https")) {
                                icon
                            } else {
                                "https:${baseIcon}pimages/$icon"
                            }
                        },
                    )
                )
            }
        } catch (e: JSONException) {
            // Keep the entries read so far.
        }
        return menuWays.filterNot { isOnboardingPathHidden(isThreeDaysPassed, it) }.filterNot { isTodoPathHidden(isThreeDaysPassed, it) }
    }

    private fun isOnboardingPathHidden(isThreeDaysPassed: Boolean, path: MoreWaysPathItem) =
        isThreeDaysPassed && path.path.contains("/onboarding")

    private fun isTodoPathHidden(isThreeDaysPassed: Boolean, path: MoreWaysPathItem) =
        !isThreeDaysPassed && path.path.contains("/todolist")

    /**
     * Substring checks, so these routes still match with query strings or longer paths.
     */
    private fun isWalletRoute(path: String) = path.contains("account/summary") || path.contains("/myrewards") || path.contains("/universal-rewards") || path.contains("/mailbox")

    // Routes opened in native screens; account pages are included when the Google SSO re-auth screen is enabled
    private fun isShortCode(path: String): Boolean = if (preferencesStore.withBlocking { getBoolean("show_google_sso_re_auth_screen") }) {
        // The preference is read on every call, so changing it affects routing without rebuilding
        // the view model. This branch adds the four account paths to the native set.
        path == "/swagcode" ||
            path == "/invite" ||
            path == "/swago" ||
            path == "/search" ||
            path == "/todolist" ||
            path == "/onboarding" ||
            path == "/account/summary" ||
            path == "/profile" ||
            path == "account/settings" ||
            path == "/profile/?tab=settings" ||
            path == "/tapjoy"
    } else {
        // Without the preference, the account paths are not short codes, so they are routed by the
        // later branches of onClickAccountToFragment.
        path == "/swagcode" ||
            path == "/invite" ||
            path == "/todolist" ||
            path == "/onboarding" ||
            path == "/swago" ||
            path == "/search" ||
            path == "/tapjoy"
    }

    /**
     * Like the other click handlers, this emits from a coroutine because _navigateTo.emit
     * suspends.
     */
    fun onAccountHelpCenterClick() {
        viewModelScope.launch {
            _navigateTo.emit(NavDestination.AccountHelpCenter)
        }
    }

}

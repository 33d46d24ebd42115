/*
 * Builds the Home promotions section state: a list of promotion cards parsed from JSON saved in
 * preferences, plus the Swago card's status, date and reward amount. onRefreshDataEvent turns
 * loading on and then, depending on feature flags, launches refreshPromotions and loadSwagoData;
 * each coroutine writes its own fields into mutablePromoUiState and turns loading off.
 * resolveStatus maps SwagoInfo to a SwagoStatus, and that status is used both to drop the Swago
 * card from the list and to fill the Swago UI fields. The saved "swago_submitted" preference is
 * shared state that resolveStatus both resets and reads. Card clicks go through onPromotionClick,
 * which logs analytics and emits a PromotionDestination on _navigateTo.
 */
package com.teltelin.swagbucksmobile.view.home.home.promotions

import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import unnamed.SwagoInfo
import unnamed.AnalyticsService
import unnamed.BaseViewModel
import unnamed.GetSwagUpDataUseCase
import unnamed.PromotionType
import unnamed.Promotion
import unnamed.PromotionsUiState
import unnamed.ResultWrapper
import unnamed.GetSwagoInfoUseCase
import unnamed.SwagoStatus
import unnamed.logEvent

/**
 * ViewModel for the promotions section on Home.
 *
 * Feature-gated concerns:
 *  - [Features.PROMOTIONS_SECTION] gates [refreshPromotions] and the analytics
 *                           event logged for SWAGO clicks in [onPromotionClick].
 *  - [Features.SWAGO_BINGO] gates [loadSwagoData].
 */
@HiltViewModel
class PromotionsViewModel @Inject constructor(
    private val preferenceManager: AppPreferenceManager,
    private val swagoInfoUseCase: GetSwagoInfoUseCase,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val analyticsService: AnalyticsService,
) : BaseViewModel<PromotionDestination>() {

    /**
     * The only writable copy of the state; every change goes through update with copy, so each
     * coroutine replaces just its own fields.
     */
    private val mutablePromoUiState = MutableStateFlow(PromotionsUiState())

    /** Consolidated promo–section UI state. */
    val uiState: StateFlow<PromotionsUiState> = mutablePromoUiState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = PromotionsUiState(),
        )

    // ─── Promotion list ───────────────────────────────────────────────────────

    /**
     * Suspends until the promotions list is ready, then returns it.
     * SwagUps is left out when no SwagUp is available, Swago when it is completed.
     */
    suspend fun fetchPromotionList(): List<Promotion> {
        // Both use cases are awaited in turn, and Swago info is fetched here again rather than
        // read from uiState, so the filtering does not depend on loadSwagoData having run first.
        val result = getSwagUpDataUseCase()
        val resource = swagoInfoUseCase.invoke()
        // A failed or non-Success resource gives UNAVAILABLE, which never removes the Swago card;
        // only COMPLETED does.
        val swagoStatus =
            if (resource is Resource.Success) resolveStatus(resource.data) else SwagoStatus.UNAVAILABLE

        // Only SwagUps whose status is "AVAILABLE" or "ACTIVATE NOW", compared ignoring case, are
        // kept; a failed result or no match leaves an empty list, and that removes the SwagUps
        // card below.
        val swagUps = if (result is ResultWrapper.SwagUpSuccess) {
            result.data.filter {
                val status = it.status
                status.equals("AVAILABLE", ignoreCase = true) ||
                        status.equals("ACTIVATE NOW", ignoreCase = true)
            }
        } else {
            emptyList()
        }
        val promotionsArray = arrayListOf<Promotion>()
        // A missing preference becomes an empty string, so the parsing block is skipped and an
        // empty list is returned.
        val data = preferenceManager.getString("PROMOTIONS_DATA") ?: ""
        val rootUrl = preferenceManager.getString("CN_ROOT_URL") ?: ""
        if (data.isEmpty().not()) {
            // Malformed JSON, or a missing "icon" or "path" key below, throws JSONException;
            // refreshPromotions catches it and shows no promotions.
            val json =JSONObject(data)
            // Each top-level value must be an object; the keys are only used to reach those
            // values, and cards come out in the order the keys are iterated.
            val keys = json.keys()
            while (keys.hasNext()) {
                val obj = json.getJSONObject(keys.next())
                var thumbnail = obj.getString("icon")
                // A relative icon name is joined to the root URL, so "a.png" becomes "https:" +
                // rootUrl + "pimages/a.png"; an icon that already starts with "https" is used
                // unchanged.
                if (!thumbnail.startsWith("https")) thumbnail =
                    "https:${rootUrl}pimages/$thumbnail"
                val path = obj.getString("path")
                // A path that is neither a valid URL nor a known PromotionType code is dropped
                // without any error.
                if (URLUtil.isValidUrl(path) || PromotionType.entries.any { it.code == path }) {
                    val filteredPath = when {
                        // The continue inside when skips the rest of this loop pass, so no
                        // Promotion is added for this entry.
                        PromotionType.SWAGUPS.code == path && swagUps.isEmpty() -> continue

                        PromotionType.SWAGO.code == path &&
                                swagoStatus == SwagoStatus.COMPLETED -> continue

                        else -> path
                    }
                    // The path is stored unchanged as the url; it is the value that click handling
                    // compares against PromotionType codes.
                    val promotion = Promotion(icon = thumbnail, url = filteredPath)
                    promotionsArray.add(promotion)
                }
            }
        }
        return promotionsArray
    }

    // ─── Business-logic helpers ──────────────────────────────────────────────────

    private fun claimAmount(data: SwagoInfo?, swagoStatus: SwagoStatus): Int? {
        // With no info there is no amount, so the UI shows a null swagoAmount.
        if (data == null) return null

        return when (swagoStatus) {
            SwagoStatus.CLAIMED -> {
                // When claimed, the amount comes from the pattern whose flags equal
                // swagoClaimedFlag, and it is null if no pattern matches or the list is null.
                data.supportedPatterns?.firstOrNull { it.flags == data.swagoClaimedFlag }?.sbAmount
            }
            else -> {
                // Otherwise the highest sbAmount is shown; for patterns worth 100 and 500 this
                // gives 500, and an empty list gives null.
                data.supportedPatterns?.maxOfOrNull { it.sbAmount }
            }
        }
    }

    private fun resolveStatus(data: SwagoInfo?): SwagoStatus {
        if (data == null) return SwagoStatus.UNAVAILABLE

        // The start date is parsed with this pattern and then compared against the local current
        // time in milliseconds.
        val eventMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", data.swagoStartDate)

        val currentTime = AppUtility.getCurrentTimeLocal().time

        // Claiming needs the member to be enabled and the event to be active and available, with
        // its start already in the past.
        val canClaim =
            data.isSwagoEnabledForMember &&
                    data.isSwagoActive &&
                    data.isSwagoAvailable &&
                    eventMillis < currentTime

        val hasGameOrQuiz =
            data.isUserJoined

        // Pre-registration is the opposite timing case: the event is available but not yet active,
        // the user has not joined, and the start is still in the future.
        val isPreRegister =
            data.isSwagoEnabledForMember &&
            !data.isSwagoActive &&
                    data.isSwagoAvailable &&
                    !data.isUserJoined &&
                    eventMillis > currentTime

        // The stored submission flag is cleared whenever a joined user cannot claim, so a true
        // value only survives while claiming is possible.
        if (!(canClaim && hasGameOrQuiz)) {
            preferenceManager.save("swago_submitted", false)
        }

        when {
            // every completion bit set
            data.fulfilledActivityBits == 33554431 ->
                return SwagoStatus.COMPLETED

            // The checks run in order, so COMPLETED wins over pre-registration, and
            // pre-registration wins over claiming.
            isPreRegister ->
                return SwagoStatus.PRE_REGISTER

            canClaim -> {
                // Example: claimedFlag 0, no saved submission and a joined user gives PLAY_NOW,
                // and the same without joining gives LIVE; a positive flag or a saved submission
                // gives CLAIMED.
                val notClaimed = data.swagoClaimedFlag <= 0

                return when {
                    notClaimed && !preferenceManager.getBoolean("swago_submitted") -> {
                        when {
                            data.isUserJoined ->
                                SwagoStatus.PLAY_NOW

                            else ->
                                SwagoStatus.LIVE
                        }
                    }
                    else -> SwagoStatus.CLAIMED
                }
            }
        }

        // This covers every other case, for example an active event whose start is still ahead, or
        // a member who is not enabled.
        return SwagoStatus.UNAVAILABLE
    }

    // ─── Swago data fetch ────────────────────────────────────────────────────
    /**
     * Fetches Swago data and updates Swago fields in [uiState].
     * Active when SWAGO_BINGO is enabled (feature-gated at the call site).
     */
    fun loadSwagoData() {
        // On Error, loading stops and the card is marked inactive and UNAVAILABLE. On Success with
        // null data, loading stops but the earlier Swago fields stay as they were.
        viewModelScope.launch {
            val data = when (val resource = swagoInfoUseCase.invoke()) {
                is Resource.Error -> {
                    setLoadingState(false)
                    mutablePromoUiState.update {
                        it.copy(isSwagoActive = false, swagoStatus = SwagoStatus.UNAVAILABLE)
                    }
                    return@launch
                }
                is Resource.Success -> resource.data
            }
            setLoadingState(false)
            data ?: return@launch

            // The date is reformatted for display, so "2024-03-05T10:00" would become
            // "03/05/2024".
            val eventDate = AppUtility.convertDateToFormat(
                "yyyy-MM-dd'T'HH:mm",
                data.swagoStartDate,
                "MM/dd/yyyy"
            )

            val status = resolveStatus(data)

            val amount = claimAmount(data, status)

            // isSwagoActive is true for every status except UNAVAILABLE and CLAIMED, which
            // includes COMPLETED and PRE_REGISTER.
            mutablePromoUiState.update {
                it.copy(
                    isSwagoActive = status != SwagoStatus.UNAVAILABLE &&
                            status != SwagoStatus.CLAIMED,
                    swagoDate     = eventDate,
                    swagoAmount   = amount,
                    swagoStatus   = status,
                )
            }
        }
    }

    // ─── Click handling ──────────────────────────────────────────────────────

    /**
     * Logs analytics for [promotionPath] and emits the matching navigation event.
     * A SWAGO click with a known [amount] navigates to the congrats screen.
     */
    @Suppress("CyclomaticComplexMethod")
    fun onPromotionClick(promotionPath: String, amount: Int? = null) {
        // Events are logged before navigation inside one coroutine. The PromotionType codes are
        // checked before the substring tests, so a path equal to a code never reaches them.
        viewModelScope.launch {
            when {
                promotionPath == PromotionType.SWAGO.code -> {
                    // The PROMOTIONS_SECTION flag only changes which analytics event a Swago click
                    // logs; navigation is the same either way.
                    if (FeatureFlag.hasFeature(Features.PROMOTIONS_SECTION)) {
                        logEvent(
                            analyticsService,
                            "promotion_card", "Swago"
                        )
                    } else {
                        logEvent(
                            analyticsService,
                            "swago_join_home"
                        )
                    }
                    if (amount != null) {
                        _navigateTo.emit(PromotionDestination.SwagoCongrats(amount))
                    } else {
                        _navigateTo.emit(PromotionDestination.Swago)
                    }
                }

                promotionPath == PromotionType.SWAGUPS.code -> {
                    logEvent(
                        analyticsService,
                        "promotion_card", "Swag Ups"
                    )
                    _navigateTo.emit(PromotionDestination.Swagups)
                }

                promotionPath == PromotionType.GAMES_TOURNAMENTS.code -> {
                    logEvent(
                        analyticsService,
                        "promotion_card", "Game Tournaments"
                    )
                    _navigateTo.emit(PromotionDestination.GameTournaments)
                }

                promotionPath == PromotionType.TEAM_CHALLENGE.code -> {
                    logEvent(
                        analyticsService,
                        "promotion_card", "Team Challenge"
                    )
                    _navigateTo.emit(PromotionDestination.TeamChallenge)
                }

                // This is the only known card type that logs no analytics event.
                promotionPath == PromotionType.TAPJOY.code -> {
                    _navigateTo.emit(PromotionDestination.Tapjoy)
                }

                // Any path containing "onelink.me" is sent as a deep link, and a "challenge"
                // substring decides which trivia event name is logged.
                promotionPath.contains("onelink.me") -> {
                    if (promotionPath.contains("challenge")) {
                        logEvent(analyticsService, "promotion_card", "Daily Trivia Challenge")
                    } else {
                        logEvent(analyticsService, "promotion_card", "Daily Trivia Live")
                    }
                    _navigateTo.emit(PromotionDestination.AppsflyerDeepLink(promotionPath))
                }

                else -> {
                    // Every remaining path, including other valid URLs, opens in the web view
                    // destination.
                    _navigateTo.emit(PromotionDestination.PromotionsToWebview(promotionPath))
                }
            }
        }
    }

    // ─── Public API ──────────────────────────────────────────────────────────

    /**
     * Fetches the promotions list and writes it, plus whether it is non-empty,
     * into [uiState]. The call-site is feature-gated.
     */
    fun refreshPromotions() {
        viewModelScope.launch {
            // Only JSONException is caught and replaced with an empty list; any other exception
            // from the use cases propagates.
            val fetchedPromotions = try {
                fetchPromotionList()
            } catch (e: JSONException) {
                emptyList()
            }
            // Loading is turned off when this coroutine ends, whether or not loadSwagoData is
            // still running.
            setLoadingState(false)
            mutablePromoUiState.update {
                it.copy(
                    promotions = fetchedPromotions,
                    hasPromotions = fetchedPromotions.isNotEmpty(),
                )
            }
        }
    }

    /**
     * Full promo data refresh — dispatches per feature flag:
     *  - PROMOTIONS_SECTION → [refreshPromotions] (only while no promotions are loaded)
     *  - SWAGO_BINGO      → [loadSwagoData]
     */
    fun onRefreshDataEvent() {
        // Promotions are reloaded only while the current list is empty, so a refresh keeps a
        // loaded list and only updates the Swago data.
        setLoadingState(true)
        if (
            FeatureFlag.hasFeature(Features.PROMOTIONS_SECTION) &&
            uiState.value.promotions.isEmpty()
        )
            refreshPromotions()
        if (FeatureFlag.hasFeature(Features.SWAGO_BINGO)) loadSwagoData()
    }

    /**
     * Every entry equal to the given item by == is removed, and hasPromotions is left unchanged.
     */
    fun removePromotion(promotionItem: Promotion) {
        viewModelScope.launch {
            mutablePromoUiState.update {
                it.copy(promotions = it.promotions.filterNot { it == promotionItem })
            }
        }
    }
}

/*
 * Holds the swag-up list for one category read from saved state, loads it through the data use
 * case when the global feature flag is on, and exposes it as a StateFlow. A successful load keeps
 * every item when the category is HOME, or filters by category otherwise, publishes the list and
 * then saves all returned ids. setSwagUps compares the new ids with ids saved earlier, so it must
 * run before the save. Choosing an item either activates it and reloads with forceUpdate, or
 * routes its ctaUrl to a tab, a detail screen or a web view.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SwagUpsViewModel @Inject constructor(
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val storeSwagUpIdsUseCase: StoreSwagUpsIdUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<NavigationEvent>() {

    /**
     * A missing key becomes the string "null", so no named category matches and activateAction
     * falls to its else branch.
     */
    private val swagUpsCategory: String = savedStateHandle.get<String>("swag_ups_category").toString()
    private val mutableUiState = MutableStateFlow(SwagUpUiState(emptyList(), false, false))
    val uiState: StateFlow<SwagUpUiState> = mutableUiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SwagUpUiState(emptyList(), false, false)
    )

    init {
        checkForSwagUps()
    }

    fun checkForSwagUps(forceUpdate: Boolean= false){
        // With the flag off nothing loads and the state keeps its empty list.
        if(!FeatureFlag.hasFeature(Features.GLOBAL_SWAGUPS)){
            return
        }
        viewModelScope.launch {
            val result = getSwagUpDataUseCase(forceUpdate)
            // A failure leaves the current state unchanged.
            when(result){
                is ResultWrapper.SwagUpSuccess -> {
                    if(swagUpsCategory == "HOME") setSwagUps(result.data)
                    else setSwagUps(result.data.filter { it.category == swagUpsCategory })
                    // Ids come from the full unfiltered list, and items without an id are skipped.
                    val ids = result.data.mapNotNull { it.swagUpId }
                    storeSwagUpIds(ids)
                }

                is ResultWrapper.SwagUpFailure -> {}
            }
        }
    }

    private suspend fun activateSwagUpSuspendable(swagUpId: Int) {
        when (val activationResult = activateSwagUpUseCase(swagUpId)) {
            is SwagUpActivation.Failure -> emitMessage(activationResult.message)
            // A successful activation reloads with forceUpdate true so the list shows the new
            // status.
            SwagUpActivation.Success -> checkForSwagUps(true)
        }
    }

    private fun extractFirstGroup(regex: Regex, input: String): String? {
        // Returns capture group 1 of the first match, or null when nothing matches.
        return regex.find(input)?.groupValues?.get(1)
    }

    private val activateAction: String
        get() = when (swagUpsCategory) {
            "HOME" -> "activate_swagup_home"
            "SHOP" -> "activate_swagup_shop"
            "DISCOVER" -> "activate_swagup_discover"
            else -> "invalid_swag_ups_category"
        }

    private suspend fun handleDeepLink(deepLink: String) {
        when{
            // Exact paths are tested before the prefixes. For "/shop/Id=42/x", the pattern [^/]+
            // stops at the slash, so the merchant id is "42".
            deepLink == "/games" -> navigateTo(NavigationEvent.TabSwitchEvent(BottomNavTab.PLAY))
            deepLink == "/surveys" -> navigateTo(NavigationEvent.TabSwitchEvent(BottomNavTab.SURVEYS))
            deepLink == "/grocery-receipts" -> navigateTo(NavigationEvent.TabSwitchEvent(BottomNavTab.MAGIC_RECEIPTS))
            deepLink == "/shop" -> navigateTo(NavigationEvent.TabSwitchEvent(BottomNavTab.SHOP))
            deepLink.startsWith("/shop/Id=") -> {
                val extractedId = extractFirstGroup(Regex("Id=([^/]+)"), deepLink)
                if (extractedId != null) {
                    navigateTo(NavigationEvent.MerchantDetailEvent(extractedId))
                }
            }
            deepLink.startsWith("/offer/Group=") -> {
                val extractedGroup = extractFirstGroup(Regex("Group=([^/]+)"), deepLink)
                if (extractedGroup != null) {
                    navigateTo(NavigationEvent.OfferDetailEvent(extractedGroup))
                }
            }
            // Any other non-empty link opens in a web view, and an empty link does nothing.
            deepLink.isNotEmpty() -> navigateTo(NavigationEvent.OpenWebViewEvent(deepLink))
        }
    }

    fun setSwagUps(swagUps: List<MenuItemData>){
        mutableUiState.update {
            currentState ->
            val swagUpIds = storeSwagUpIdsUseCase.getSwagUpIds(category = swagUpsCategory)
            val newSwagUpIds = swagUps.mapNotNull { it.swagUpId }

            currentState.copy(
                swagUps = swagUps.map { it },
                animateTitle = swagUps.isNotEmpty(),
                forceShowImage = !swagUpIds.containsAll(newSwagUpIds)
            )
        }
    }

    private fun storeSwagUpIds(swagUpIds: List<Int>){
        storeSwagUpIdsUseCase.saveSwagUpIds(
            swagUpIds,
            swagUpsCategory
        )
    }

    fun onSwagUpChosen(
        chosenSwagUp: MenuItemData
    ) {
        val ctaUrl =
            chosenSwagUp.ctaUrl
        val swagUpId = chosenSwagUp.swagUpId
        val status = chosenSwagUp.status

        // An item missing any of these three fields is ignored.
        if (ctaUrl == null || swagUpId == null || status == null)
            return

        viewModelScope.launch {
            when (status) {
                "ACTIVATE NOW" -> {
                    activateSwagUpSuspendable(
                        swagUpId
                    )

                    // The click event is emitted after the activation call returns, whether it
                    // succeeded or emitted a failure message.
                    activateAction
                        .ifEmpty { null }?.let { currentScreen -> _uiAction.emit(AnalyticsEvent.TrackClickEvent(currentScreen)) }
                }
                else -> handleDeepLink(ctaUrl)
            }
        }
    }

    fun selectSwagUp(swagUp: MenuItemData) {
        // Selection is kept apart from loading; copy keeps the current list and flags.
        mutableUiState.update { it.copy(selectedSwagUp = swagUp) }

    }

    fun clearSelection() {
        mutableUiState.update { it.copy(selectedSwagUp = null) }
    }
}

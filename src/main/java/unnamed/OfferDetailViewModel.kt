/*
 * Loads one offer's details into a screen state flow and logs the offer's impression once it
 * loads. It also tracks that screen's visit count, the banner data for one swag up and the result
 * of activating one. Each public action starts a coroutine in viewModelScope and pushes its result
 * into a private MutableStateFlow that is exposed read-only. Some preference reads are plain
 * suspend functions, and mfaRequestLinkUpdate blocks its caller instead.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.WebUrlBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltViewModel
class OfferDetailViewModel @Inject constructor(
  private val getPageVisitCountUseCase: GetPageVisitCountUseCase,
  private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
  private val activateSwagUpUseCase: ActivateSwagUpUseCase,
  private val getOfferDetailsUseCase: GetOfferDetailsUseCase,
  private val increasePageVisitCountUseCase: IncreasePageVisitCountUseCase,
  private val preferencesStore: PreferencesStore,
  private val logImpressionUseCase: LogImpressionUseCase,
) : BaseViewModel<Unit>() {

  /**
   * getOfferDetail and resetUiState set this back to IdleState, so collectors see Idle while a
   * request is in flight or after the screen is reset.
   */
  private val _uiState: MutableStateFlow<OfferDetailUiState> =
    MutableStateFlow(OfferDetailUiState.IdleState)
  val uiState: StateFlow<OfferDetailUiState> =
    _uiState.stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(),
      OfferDetailUiState.IdleState
    )

  private val _pageVisitCount: MutableStateFlow<Int> = MutableStateFlow(0)
  val pageVisitCount: StateFlow<Int> =
    _pageVisitCount.stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(),
      0
    )

  /**
   * Stays null until updateSwagUpState finds a matching id. A failed fetch sets it back to null,
   * but a successful fetch with no match keeps the last value.
   */
  private var _swagUpItem = MutableStateFlow<SwagUpBannerData?>(null)
  var swagUpItem: StateFlow<SwagUpBannerData?> = _swagUpItem

  private val _activateSwagUpState = MutableStateFlow<SwagUpActivation?>(null)
  val activateSwagUpState: StateFlow<SwagUpActivation?> = _activateSwagUpState

  fun activateSwagUp(swagUpId: Int) {
    viewModelScope.launch {
      // The activation result is emitted before the forced refresh, so the banner is re-read only
      // after the activation call returns.
      _activateSwagUpState.emit(activateSwagUpUseCase(swagUpId))
      updateSwagUpState(swagUpId, forceUpdate = true)
    }
  }

  private fun callImpressionUrl(impressionUrl: String) {
    viewModelScope.launch {
      Timber.tag("ImpressionTracking").d("Impression URL called: %s", impressionUrl)
      logImpressionUseCase.invoke(impressionUrl)
    }
  }

  suspend fun isWebNativeGroupA() = preferencesStore.getBoolean("IS_WEB_NATIVE_GROUP_A")

  suspend fun getLedgerUrl(): String {
    val pathDomain = preferencesStore.getString("APPM_ORIGIN_URL")
    // A stored origin that is empty falls back to ApiDomains' default domain.
    return WebUrlBuilder.buildDynamicUrl(
      path = preferencesStore.getString("MENU_ACCOUNT_LEDGER_PATH", ""),
      domain = pathDomain.ifEmpty { ApiDomains.getDefaultDomain() },
    )
  }

  fun getOfferDetail(placementId: String, isPlacementGroup: Boolean, funnelId: String?) {
    _uiState.update { OfferDetailUiState.IdleState }
    viewModelScope.launch {
      val result = getOfferDetailsUseCase(
        placementId = placementId,
        isPlacementGroup = isPlacementGroup,
        funnelId = funnelId,
      )
      // An empty goals list counts as not completed, so its impression is tracked.
      result.onSuccess { offerDetailApiO: GameOffer ->
        _uiState.update { OfferDetailUiState.LoadedState(offerDetailApiO) }
        // The impression is only tracked while no goal of the offer is completed.
        val areGoalsCompleted =
          offerDetailApiO.goals.any { it.completed == true }
        // any() returns false for an empty goals list, so an offer with no goals still logs its
        // impression.
        if (!areGoalsCompleted) {
          offerDetailApiO.impressionScript?.let(::callImpressionUrl)
        }
      }
      result.onFailure { throwable: Throwable ->
        _uiState.update {
          // The exception's own message is shown as plain text when present. Otherwise the generic
          // error string resource is used.
          OfferDetailUiState.ErrorState(
            throwable.message?.let { ErrorMessage.PlainText(it) }
              ?: ErrorMessage.StringResourceText(R.string.error_something_went_wrong),
          )
        }
      }
    }
  }

  fun resetActivateSwagUpState() {
    _activateSwagUpState.update { null }
  }

  fun resetUiState() {
    _uiState.value = OfferDetailUiState.IdleState
  }

  fun getPageVisitCount(pageName: String, extra: String) {
    viewModelScope.launch {
      val result = getPageVisitCountUseCase.countVisits(pageName, extra)
      // Until the first count arrives, collectors of pageVisitCount see the initial 0.
      _pageVisitCount.emit(result)
    }
  }

  fun increasePageVisitCount(pageName: String, extra: String) {
    viewModelScope.launch {
      increasePageVisitCountUseCase(pageName, extra)
    }
  }

  /** Returns whether the link update was requested and clears the flag if it was. */
  fun mfaRequestLinkUpdate(): Boolean = runBlocking {
    // runBlocking holds the calling thread until the preference read, and any write, finish.
    val isMfaLogin: Boolean =
      preferencesStore.getBoolean("MFA_REQUEST_LINK_UPDATE", false)
    when (isMfaLogin) {
      false -> {
        false
      }
      else -> {
        // The flag is read and then cleared, so a second call returns false until something sets
        // it again.
        preferencesStore.save(
          "MFA_REQUEST_LINK_UPDATE",
          false,
        )
        true
      }
    }
  }

  fun updateSwagUpState(swagUpId: Int, forceUpdate: Boolean = true) {
    viewModelScope.launch {
      when (val swagUpData = getSwagUpDataUseCase(forceUpdate)) {
        is ResultWrapper.SwagUpSuccess -> {
          // Only the item whose swagUpId matches is turned into banner data.
          if (swagUpData.data.isNotEmpty()) {
            val item = swagUpData.data.find { it.swagUpId == swagUpId }
            item?.let {
              _swagUpItem.emit(
                SwagUpBannerData(
                  title = item.title,
                  hasProfileInfoToShare = item.status.equals("AVAILABLE", ignoreCase = true),
                  diffDays = (((item.expiryTime?.toLong() ?: 0L) - Date().time) / (1000 * 3600 * 24)).toInt(),
                  swagUp = item,
                ),
              )
            }
          }
        }
        is ResultWrapper.SwagUpFailure -> _swagUpItem.emit(null)
      }
    }
  }
}

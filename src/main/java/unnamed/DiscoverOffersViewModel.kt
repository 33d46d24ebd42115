/*
 * Keeps an offers screen's state in one StateFlow: init starts loading, refreshOffers fetches the
 * offer wall when online or writes network messages when offline, and handleOffersResult folds the
 * result back into that state. Impression logging is deduplicated by URL and offer id in two
 * in-memory collections that reloadOffers empties. Selection, dialog and error fields are set by
 * handlers and cleared by separate calls.
 */
package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.analytics.logDiscoverSelect
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
public class DiscoverOffersViewModel @Inject constructor(
    private val preferenceManager: AppPreferenceManager,
    private val logImpressionUseCase: LogImpressionUseCase,
    private val getOfferWallUseCase: OfferWallUseCase,
    private val networkMonitor: NetworkMonitor,
    private val analyticsService: AnalyticsTracker
) : ViewModel() {

    private val mutableState: MutableStateFlow<DiscoverOffersState> = MutableStateFlow(DiscoverOffersState())

    public final val uiState: StateFlow<DiscoverOffersState> = mutableState.asStateFlow()

    /**
     * Impression URLs already logged, shared by callImpressionUrl and trackImpression; a list, so
     * each lookup scans it.
     */
    private val trackedImpressionUrls: MutableList<String> = mutableListOf<String>()

    /** Offer ids whose impression was logged by trackImpression; cleared by reloadOffers. */
    private val trackedOfferIds: MutableSet<String> = mutableSetOf<String>()

    init {
        startLoading()
    }

    /**
     * Unlike trackImpression, this logs without checking for duplicates and records the URL only
     * after logImpressionUseCase returns.
     */
    public fun callImpressionUrl(impressionUrl: String) {
        viewModelScope.launch {
            logImpressionUseCase(impressionUrl)
            trackedImpressionUrls.add(impressionUrl)
        }
    }

    private fun fetchOffers() {
        viewModelScope.launch {
            handleOffersResult(getOfferWallUseCase(1, 50, 800, true))
        }
    }

    private fun handleOffersResult(result: Resource<OfferWall>) {
        when (result) {
            is Resource.Success -> {
                mutableState.update {
                    // A success without data shows an empty list rather than keeping the previous
                    // offers.
                    it.copy(isLoading = false, isRefreshing = false, offers = result.data?.offers ?: emptyList())
                }
            }
            is Resource.Error -> {
                // An error is shown as text only when result.code or the data's responseCode is
                // 400; e.g. code 500 with responseCode 400 shows the message, while code 500 with
                // null data only ends loading.
                if (result.code != 400) {
                    val data = result.data
                    if (data == null || data.responseCode != 400) {
                        mutableState.update {
                            it.copy(isLoading = false, isRefreshing = false)
                        }
                        return
                    }
                }
                mutableState.update {
                    it.copy(isLoading = false, isRefreshing = false, error = DiscoverOffersState.ErrorText(result.message))
                }
            }
        }
    }

    public final fun clearErrors() {
        mutableState.update {
            it.copy(error = null)
        }
    }

    public fun onOfferSelected(offer: Offer) {
        // Analytics is logged before the connectivity check, so selections are recorded even
        // offline.
        offer.getAnalyticsId()?.let { analyticsService.logDiscoverSelect(it) }
        if (networkMonitor.isConnected) {
            mutableState.update {
                it.copy(selectedOffer = offer)
            }
        } else {
            mutableState.update {
                it.copy(dialogMessage = ErrorMessage.StringResourceText(R.string.s_dialog_no_network))
            }
        }
    }

    public final fun clearSelection() {
        mutableState.update {
            it.copy(selectedOffer = null)
        }
    }

    public final fun reloadOffers() {
        mutableState.update {
            it.copy(isRefreshing = true)
        }
        // Clearing both collections lets every visible offer log its impression again after the
        // reload.
        trackedImpressionUrls.clear()
        trackedOfferIds.clear()
        refreshOffers()
    }

    public fun trackImpression(offer: Offer) {
        // Skipped when excluded, when the URL is tracked, or when the offer id is already tracked.
        if (!OfferUtils.isExcluded(offer) && !trackedImpressionUrls.contains(offer.getImpressionUrl()) && trackedOfferIds.none {
            it == offer.getOfferId().toString()
        }) {
            // An offer with a null impression URL is not tracked, so its id stays unrecorded and
            // later calls check it again.
            offer.getImpressionUrl()?.let { url ->
                trackedImpressionUrls.add(url)
                trackedOfferIds.add(offer.getOfferId().toString())
                // Both collections are updated before the launch, so a second call arriving before
                // logging completes is already skipped.
                viewModelScope.launch {
                    Timber.tag("ImpressionTracking").d("Impression URL called: %s", url)
                    logImpressionUseCase(url)
                }
            }
        }
    }

    public final fun startLoading() {
        mutableState.update {
            it.copy(isLoading = true)
        }
        refreshOffers()
    }

    public final fun refreshOffers() {
        // The timestamp preference is reset to 0 on every refresh, whether or not the device is
        // online.
        preferenceManager.save("PREF_LAST_APM_13_CALL_TIMESTAMP", 0L)
        if (networkMonitor.isConnected) {
            fetchOffers()
        } else {
            // Offline, the loading flags are cleared and both a message and a dialog are set; no
            // fetch happens.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    message = ErrorMessage.StringResourceText(R.string.msg_network_unavailable),
                    dialogMessage = ErrorMessage.StringResourceText(R.string.s_dialog_no_network)
                )
            }
        }
    }

    /**
     * Clears only dialogMessage; isLoading and isRefreshing are not changed here.
     */
    public final fun hideLoading() {
        mutableState.update {
            it.copy(dialogMessage = null)
        }
    }

    public companion object {
        public const val MAX_OFFERS: Int = 800
    }
}

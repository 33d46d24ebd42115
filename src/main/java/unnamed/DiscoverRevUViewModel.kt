package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.model.offer.RevUOffer
import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.OfferChannelConstant
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The RevU offer wall of the discover tab: loads the member's wall (the partner address of
 * [OfferChannelConstant.REVU_URL], wall 102, the member id as uid) when created and on refresh,
 * and turns a tap on an offer into a one-shot redirect, or a no-network dialog when offline.
 */
@HiltViewModel
class DiscoverRevUViewModel @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {

    private val mutableState = MutableStateFlow(DiscoverRevUUiState(isLoading = true))
    val uiState: StateFlow<DiscoverRevUUiState> = mutableState.asStateFlow()

    init {
        loadOffers()
    }

    private fun loadOffers() {
        if (!networkMonitor.isConnected) {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    message = ErrorMessage.StringResourceText(R.string.s_dialog_no_network)
                )
            }
            return
        }
        viewModelScope.launch {
            val result = networkDataSource.getRevUOffers(
                OfferChannelConstant.REVU_URL,
                REVU_WALL_ID,
                preferenceManager.getString("member_id_key")
            ) as Resource<*>
            when (result) {
                is Resource.Success -> {
                    val offers = (result.data as NetworkRevUOfferResponse?)?.toRevUOffers() ?: emptyList()
                    mutableState.update {
                        it.copy(isLoading = false, isRefreshing = false, offers = offers, error = null)
                    }
                }
                is Resource.Error -> mutableState.update {
                    it.copy(isLoading = false, isRefreshing = false, error = result.message ?: "")
                }
            }
        }
    }

    fun onRefresh() {
        mutableState.update { it.copy(isRefreshing = true) }
        loadOffers()
    }

    fun onOfferClick(offer: RevUOffer) {
        if (networkMonitor.isConnected) {
            mutableState.update { it.copy(shouldLaunchOfferRedirect = offer) }
        } else {
            mutableState.update { it.copy(message = ErrorMessage.StringResourceText(R.string.s_dialog_no_network)) }
        }
    }

    fun onOfferRedirectHandled() {
        mutableState.update { it.copy(shouldLaunchOfferRedirect = null) }
    }

    fun onDialogMessageShown() {
        mutableState.update { it.copy(message = null) }
    }

    companion object {
        const val REVU_WALL_ID = "102"
    }
}

/*
 * Keeps the offer screen's state in a MutableStateFlow and exposes it as uiState. load fetches
 * in-store offers and stores them featured-first, and onRefreshDataEvent sets loading before
 * reloading. changeStatus adds or removes an offer from the list and flips refreshRequired when it
 * finishes. getOfferDetails fills offerDetails, which clearLoadingState sets back to null. A
 * failure in loading or in fetching details replaces the whole state with the error state.
 */
package unnamed

import com.teltelin.core.shared.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@HiltViewModel
class HomeMagicReceiptsViewModel @Inject constructor(
    private val getInstoreOffersUseCase: InstoreOffersUseCase,
    private val getShopAndMagicOfferDetailsUseCase: ShopAndMagicOfferDetailsUseCase,
    private val modifiyOfferListStatusUseCase: OfferListStatusUseCase
) : BaseViewModel<Unit>() {

    private val mutableUiState = MutableStateFlow(HomeMagicReceiptsUiState.initial())

    /**
     * Shares mutableUiState in viewModelScope. Sharing stops while nothing subscribes, but the
     * source keeps its value, so a new collector gets the latest state.
     */
    val uiState: StateFlow<HomeMagicReceiptsUiState> =
        mutableUiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            HomeMagicReceiptsUiState.initial()
        )

    fun changeStatus(offer: InstoreOffer) {
        if (mutableUiState.value.isLoading) return
        viewModelScope.launch {
            mutableUiState.update { it.copy(isChangingStatus = true) }
            // The old flag picks the operation and is inverted only on success. On failure the
            // offer keeps its flag and only a message is emitted.
            val isAddedBeforeRemove = offer.isAddedToList
            modifiyOfferListStatusUseCase.run {
                if (isAddedBeforeRemove) {
                    removeOffer(offer)
                } else {
                    addOffer(offer)
                }
            }.fold(
                onSuccess = {
                    offer.isAddedToList = !isAddedBeforeRemove
                },
                onFailure = {
                    emitMessage(it.message.orEmpty())
                }
            )
            // Runs after both success and failure. refreshRequired is toggled rather than set, so
            // each finished change yields a state unequal to the previous one and observers see
            // it.
            mutableUiState.update {
                it.copy(
                    isChangingStatus = false,
                    refreshRequired = !it.refreshRequired
                )
            }
        }
    }


    /**
     * Only offerDetails is reset; the loading flags stay as they are.
     */
    fun clearLoadingState() {
        mutableUiState.update {
            it.copy(
                offerDetails = null
            )
        }
    }

    fun getOfferDetails(offerId: Int) {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    isLoadingDetails = true
                )
            }
            getShopAndMagicOfferDetailsUseCase(offerId).apply {
                onSuccess { data ->
                    mutableUiState.update {
                        it.copy(
                            offerDetails = data,
                            isLoadingDetails = false
                        )
                    }
                }
            }.apply {
                // A failed lookup drops the whole state, offers included, in favour of the error
                // state.
                if (isFailure) {
                    mutableUiState.value = HomeMagicReceiptsUiState.errorState()
                }
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            getInstoreOffersUseCase().also { result ->
                when (result) {
                    is Resource.Success -> {
                        setLoadingState(false)
                        val featured: List<InstoreOffer>
                        val rest: List<InstoreOffer>
                        // Featured offers go first, and each group keeps its order: [A, B
                        // featured, C] becomes [B, A, C].
                        result.data.partition { it.isFeatured }
                            .also { (featuredOffers, otherOffers) ->
                                featured = featuredOffers
                                rest = otherOffers
                            }
                        mutableUiState.update {
                            it.copy(
                                offers = featured + rest
                            )
                        }
                    }
                    is Resource.Error -> {
                        setLoadingState(false)
                        mutableUiState.value = HomeMagicReceiptsUiState.errorState()
                    }
                }
            }
        }
    }

    fun onRefreshDataEvent() {
        setLoadingState(true)
        load()
    }
}

/*
 * Holds the search screen's state: a UI state seeded with the autocomplete keywords, the latest
 * merchant search results, and one-off navigation events. When the BUTTON feature is on, a
 * merchant lookup shows Loading while it waits. A non-null result then sends an event to open a
 * purchase path and restores the earlier screen. A missing result or a server error switches the
 * screen to an error state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.rallelio.sdk.Button
import com.rallelio.sdk.purchasepath.PurchasePathRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val preferencesStore: PreferencesStore,
    private val autocompleteRepository: SearchAutocompleteRepository,
    private val getButtonMerchantInfoUseCase: ButtonMerchantInfoUseCase
) : BaseViewModel<SearchEvent>() {

    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Screens read this read-only view, which starts as Loading and collects the private flow only
     * while it has subscribers.
     */
    val uiState: StateFlow<UiState> = uiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = UiState.Loading
    )

    /**
     * Once the repository returns the keywords, Loading is replaced by Content.
     */
    init {
        viewModelScope.launch {
            uiStateFlow.update { UiState.Content(SearchState(allKeywords = autocompleteRepository.getKeywords())) }
        }
    }

    /**
     * Requires response.data to be non-null. getButtonMerchantInfoResponse checks this before it
     * calls here. The stored member ID is set as the Button user identifier first, blocking until
     * the preference is read.
     */
    fun callButtonSdk(response: Resource<ButtonMerchantInfo>) {
        preferencesStore.withBlocking {
            val identifier = getString("member_id_key")
            Button.user().setIdentifier(identifier)
        }

        val request =
            response.data!!.merchantId?.let {
                PurchasePathRequest(it)
            }?.apply {
                setPubRef(response.data?.userId.toString())
            }

        // When the merchant ID is null, no request is built and no event is emitted.
        if (request != null) {
            viewModelScope.launch { _navigateTo.emit(SearchEvent.CallButtonSdk(request)) }
        }
    }

    fun getButtonMerchantInfoResponse(merchantId: String, merchantPage: String) {
        // With the feature off, neither the state nor any events change.
        if (!FeatureFlag.hasFeature(Features.BUTTON)) return
        viewModelScope.launch {
            // The current state is saved so a successful lookup can restore it. For example,
            // Content is set to Loading, then back to the same Content.
            val previousState = uiStateFlow.value
            uiStateFlow.update { UiState.Loading }
            val response = getButtonMerchantInfoUseCase.getMerchantInfo(merchantId, merchantPage)
            when (response) {
                is Resource.Success -> {
                    if (response.data != null) {
                        callButtonSdk(response)
                        // The saved state comes back only if the state is still Loading, so any
                        // state set during the lookup is kept.
                        uiStateFlow.update { if (it is UiState.Loading) previousState else it }
                    } else {
                        // Success without data still shows an error, but with no title.
                        uiStateFlow.update { UiState.Error(title = null) }
                    }
                }
                is Resource.Error -> {
                    uiStateFlow.update { UiState.Error(resourceText(R.string.s_dialog_server_error)) }
                }
            }
        }
    }

    private val searchResults = MutableStateFlow<List<MerchantData>>(ArrayList())

    /** The stores a search matched, kept for the "all results" screen of the same activity. */
    fun setSearchResults(results: List<MerchantData>) {
        // The list is copied, so later changes to the caller's list don't alter the stored
        // results.
        searchResults.value = ArrayList(results)
    }

    fun getSearchResults(): StateFlow<List<MerchantData>> = searchResults

    fun insertSearchWord(searchWord: String) {
        // The insert runs in viewModelScope, so callers don't wait for it, and it is cancelled if
        // the view model is cleared.
        viewModelScope.launch {
            autocompleteRepository.insertKeywordIfAbsent(searchWord)
        }
    }
}

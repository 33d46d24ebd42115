/*
 * Shop screen view model that fetches the "popular" merchant offers on refresh and exposes them as
 * UI state. A refresh sets the loading flag, then a coroutine fetches the offers, stores them in
 * the merchants flow and clears the flag. The stored list is mapped to a success state. When the
 * local cache is older than the cache duration, the fetched list also replaces the repository's
 * copy.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/** Shop view model for shop screen **/
@HiltViewModel
class NewShopViewModel @Inject constructor(
    private val getMerchantOffersUseCase: MerchantListUseCase,
    private val preferenceManager: AppPreferenceManager,
    private val merchantRepository: MerchantRepository
) : BaseViewModel<Unit>() {

    /**
     * Starts empty, so the first subscriber gets a success state with no merchants until a refresh
     * completes.
     */
    private val merchants = MutableStateFlow<List<MerchantData>>(emptyList())

    private val shopUiFlow: Flow<ShopUiState> = merchants.map { merchantList ->
        ShopUiState.Success(
            MerchantList(
                merchantList
            )
        )
    }

    /**
     * Begins as Loading and stops the upstream as soon as the last subscriber leaves. Because the
     * merchants flow keeps its value, resubscribing shows the last list again.
     */
    val homeShopUiState: StateFlow<ShopUiState> = shopUiFlow
        .flowOn(Dispatchers.IO)
        .catch { exception -> Timber.e("Error: $exception") }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0L),
            ShopUiState.Loading
        )

    fun onRefreshDataEvent() {
        setLoadingState(true)
        loadMerchantOffers()
    }

    /**
     * Load the popular merchant offers
     */
    private fun loadMerchantOffers() {
        viewModelScope.launch {
            // On failure this stores an empty list, so the screen shows no merchants rather than
            // an error.
            merchants.value = getMerchantOffers("popular")
            setLoadingState(false)
        }
    }

    private suspend fun getMerchantOffers(type: String): List<MerchantData> {
        val result = getMerchantOffersUseCase.getOffers(type)
        result.getOrNull()?.let { data ->
            if (isMerchantCacheStale()) {
                cacheDataToMerchantRepository(data)
            }
            // Successful data is returned whether or not the cache was rewritten.
            return data
        }
        return emptyList()
    }

    private fun isMerchantCacheStale(): Boolean {
        val lastSync =
            preferenceManager.getLong("PREF_LAST_MERCHANT_DAO_UPDATE_TIMESTAMP")
        // Stale once the time since the last save reaches the cache duration.
        return System.currentTimeMillis() - lastSync >= UrlConfig.CACHE_DURATION
    }

    private suspend fun cacheDataToMerchantRepository(merchantData: List<MerchantData>) {
        // The timestamp is saved only after the merchants are stored, so if saving throws, the
        // cache still counts as stale and the next fetch tries again.
        merchantRepository.clearMerchants()
        merchantRepository.saveMerchants(merchantData)
        preferenceManager.save(
            "PREF_LAST_MERCHANT_DAO_UPDATE_TIMESTAMP",
            System.currentTimeMillis()
        )
    }


}

/*
 * Drives the all-stores screen by publishing one AllStoresUiState at a time through uiState,
 * moving from Loading to Success, Empty or Error. loadMerchants is the entry point. It stops with
 * an Error when the network check fails. Otherwise it sends "favorites" to the use case's favorite
 * feed, and for other types it tries a cached JSON file before asking the use case for offers.
 * Every load sets its states from a coroutine in viewModelScope.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.teltelin.core.data.shop.MerchantListData
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.MerchantListUseCase
import unnamed.FeedFilter
import unnamed.UrlConfig

@HiltViewModel
class AllStoresViewModel  @Inject constructor(   private val getMerchantListUseCase: MerchantListUseCase,
                                                 private val preferenceManager: AppPreferenceManager
):ViewModel(){

        /**
         * Starts in Loading before any load runs. Only this class writes it, and the screen reads
         * it through the read-only uiState.
         */
        private val _uiState = MutableStateFlow<AllStoresUiState>(AllStoresUiState.Loading)

        val uiState: StateFlow<AllStoresUiState> = _uiState
    private fun getFavoriteMerchants(forceUpdate:Boolean=false) {
        viewModelScope.launch {
            // Captured before the switch to Loading, because that assignment erases the list the
            // screen was showing. When the current state is not Success, this is empty and every
            // merchant counts as new.
            val previousMerchants = (_uiState.value as? AllStoresUiState.Success)?.merchants ?: emptyList()
            _uiState.value = AllStoresUiState.Loading

            val result = getMerchantListUseCase.getMerchantList(FeedFilter.FAVORITE,forceUpdate)
            when (result) {
                is Resource.Success -> {
                    val merchantList = result.data
                    if (merchantList.isNotEmpty()) {
                        _uiState.value = AllStoresUiState.Success(
                            merchantList.sortedWith(
                                FavoriteOrderComparator(merchantList.filter {
                                    previousMerchants.contains(it)
                                })
                            )
                        )
                    } else {
                        _uiState.value = AllStoresUiState.Empty
                    }
                }

                is Resource.Error -> {
                    _uiState.value = AllStoresUiState.Error(result.message.toString())
                }
            }
        }
    }
    /**
     * Returns true as soon as the cache file yields data, before the coroutine has parsed it. The
     * caller then skips the network even if parsing later ends in Empty or Error. False means no
     * file data was found and nothing is launched.
     */
    fun getCachePopularMerchants(context: Context): Boolean {
        val cachedData = AppUtility.getDataTempFile(context, "/apm-19.most.json")
        if (cachedData != null) {
            viewModelScope.launch {
                _uiState.value = AllStoresUiState.Loading
                val merchantList = GsonBuilder().create().fromJson(cachedData, MerchantListData::class.java).merchants
                // A null merchants list after parsing is reported as Error, kept apart from an
                // empty list, which gives Empty.
                if (merchantList != null) {
                    if (merchantList.isNotEmpty()) {
                        _uiState.value = AllStoresUiState.Success(merchantList)
                    } else {
                        _uiState.value = AllStoresUiState.Empty
                    }
                } else {
                    _uiState.value = AllStoresUiState.Error("Failed to parse popular merchants cache")
                }
            }
            return true
        }
        return false
    }

    /**
     * Same flow as getCachePopularMerchants, but it reads the recommended cache file and uses its
     * own error text.
     */
    fun getCacheRecommendedMerchants(context: Context): Boolean {
        val cachedData = AppUtility.getDataTempFile(context, "/apm-19.recommended.json")
        if (cachedData != null) {
            viewModelScope.launch {
                _uiState.value = AllStoresUiState.Loading
                val merchantList = GsonBuilder().create().fromJson(cachedData, MerchantListData::class.java).merchants
                if (merchantList != null) {
                    if (merchantList.isNotEmpty()) {
                        _uiState.value = AllStoresUiState.Success(merchantList)
                    } else {
                        _uiState.value = AllStoresUiState.Empty
                    }
                } else {
                    _uiState.value = AllStoresUiState.Error("Failed to parse recommended merchants cache")
                }
            }
            return true
        }
        return false
    }

    fun getOffers(type: String) {
        viewModelScope.launch {
            _uiState.value = AllStoresUiState.Loading

            val result = getMerchantListUseCase.getOffers(type)

            result.fold(
                onSuccess = { merchantList ->
                    if (!merchantList.isNullOrEmpty()) {
                        _uiState.value = AllStoresUiState.Success(merchantList)
                    } else {
                        _uiState.value = AllStoresUiState.Empty
                    }
                },
                onFailure = { throwable ->
                    _uiState.value = AllStoresUiState.Error(throwable.localizedMessage ?: "An unknown error occurred")
                }
            )
        }
    }

    fun tryLoadFromCache(type: String, context: Context): Boolean {
        val cacheTime = preferenceManager.getLong("cache_Time")
        // One stored timestamp under cache_Time decides validity for both the popular and
        // recommended cache files together.
        val isCacheValid = AppUtility.isCacheTime(cacheTime, UrlConfig.CACHE_DURATION)

        if (isCacheValid) {
            // Only popular and recommended have cache files. Any other type returns false, so
            // loadMerchants falls through to getOffers.
            return when (type) {
                "popular" -> getCachePopularMerchants(context)
                "recommended" -> getCacheRecommendedMerchants(context)
                else -> false
            }
        }
        return false
    }
    fun loadMerchants(shopType: String, context: Context) {
        // The network check runs before any cache lookup, so without a connection the screen shows
        // Error even when a valid cache file exists.
        if (!GlobalUtility.isNetworkAvailable(context)) {
            _uiState.value = AllStoresUiState.Error("No internet connection")
            return
        }

        // favorites calls the use case with the default forceUpdate of false and never consults
        // the file caches used for other types.
        when (shopType) {
            "favorites" -> getFavoriteMerchants()
            else -> {
                if (!tryLoadFromCache(shopType, context)) {
                    getOffers(shopType)
                }
            }
        }
    }
}

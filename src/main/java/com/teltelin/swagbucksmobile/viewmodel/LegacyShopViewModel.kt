/*
 * Backs a shop screen with merchant lists, merchant details, favorites and swag-up offers.
 * Merchant details and button merchant info are LiveData chains that fetch again whenever their
 * request LiveData gets a new value. Lists, favorites and swag-up state are StateFlows filled by
 * use cases launched in viewModelScope. Favorite toggles change the in-memory merchantList by
 * position, write it to a temp JSON file and send a one-shot event. updateSwagUpState reads the
 * current merchantDetails value, so it does nothing until a merchant id has been set and its
 * details have loaded.
 */
package com.teltelin.swagbucksmobile.viewmodel

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.ShopRepository
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse as MerchantDetails
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse as ButtonMerchantInfo
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse as TopDealsShop
import com.teltelin.core.shared.di.AppDispatchers
import com.teltelin.core.shared.di.Dispatcher
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.ActivateSwagUpUseCase
import unnamed.UpdateFavoriteResult as FavoriteUpdateResult
import unnamed.GetMerchantListUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.LogoutUseCase
import unnamed.MerchantListType as MerchantFilter
import unnamed.MerchantListResult as MerchantsResult
import unnamed.ResultWrapper
import unnamed.SwagUpActivation
import unnamed.SwagUpBannerData
import unnamed.SwagoOffer
import unnamed.toMerchantListData
import unnamed.UpdateFavoriteMerchantUseCase

@HiltViewModel
class LegacyShopViewModel @Inject constructor(
    private val shopRepository: ShopRepository,
    private val preferenceManager: AppPreferenceManager,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    private val getMerchantListUseCase: GetMerchantListUseCase,
    private val updateFavoriteMerchantUseCase: UpdateFavoriteMerchantUseCase,
    private val logoutUseCase: LogoutUseCase,
    @ApplicationContext private val appContext: Context,
    @Dispatcher(AppDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val gson = Gson()
    /**
     * Emits here are lost when nothing is collecting, because there is no replay. The single extra
     * slot stops emit from suspending on one slow collector.
     */
    private val _favoriteToggleEvent = MutableSharedFlow<FavoriteToggleResult>(extraBufferCapacity = 1)
    val favoriteToggleEvent = _favoriteToggleEvent.asSharedFlow()
    /**
     * Holds the merchants in the order the screen shows them. toggleFavorite looks merchants up
     * here by position, so setMerchantList must be called with the same list the screen shows.
     */
    val merchantList: MutableList<MerchantData> = mutableListOf()
    val inStoreList: MutableList<SwagoOffer> = mutableListOf()
    private val merchantRequest = MutableLiveData<String>()
    private val getButtonMerchantInfoRequest = MutableLiveData<GetButtonMerchantInfoRequest>()
    /**
     * Set by updateSwagUpState; null means there is no banner, including after a swag-up load
     * fails.
     */
    private val _merchantDetailSwagUpState = MutableStateFlow<SwagUpBannerData?>(null)
    var merchantDetailSwagUpState: StateFlow<SwagUpBannerData?> = _merchantDetailSwagUpState
    private val _activateSwagUpState = MutableStateFlow<SwagUpActivation?>(null)
    val activateSwagUpState: StateFlow<SwagUpActivation?> = _activateSwagUpState
    private val _favoriteMerchants = MutableStateFlow(emptyList<MerchantData>())
    val favoriteMerchants: StateFlow<List<MerchantData>> = _favoriteMerchants
    /**
     * Holds merchant id, requested favorite flag and whether the update succeeded. Because
     * StateFlow ignores a value equal to the current one, repeating an identical result does not
     * notify collectors again.
     */
    private val _favoriteResult = MutableStateFlow(Triple("", false, false))
    val favoriteResult: StateFlow<Triple<String, Boolean, Boolean>> = _favoriteResult
    private val _featuredMerchants = MutableStateFlow(emptyList<MerchantData>())
    val featuredMerchants: StateFlow<List<MerchantData>> = _featuredMerchants
    /**
     * Null means no load has finished yet. A failed load gives an empty list, so the two cases
     * stay apart.
     */
    private val _allMerchants = MutableStateFlow<List<MerchantData>?>(null)
    val allMerchants: StateFlow<List<MerchantData>?> = _allMerchants
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * The repository is only called while merchantDetails has an active observer. Each new id
     * replaces the previous source.
     */
    val merchantDetails: LiveData<Resource<MerchantDetails>> =
        merchantRequest.switchMap { merchantId ->
            if (merchantId == null) AbsentLiveData.create()
            else shopRepository.getMerchantDetails(merchantId)
        }

    val buttonMerchantInfoResponse: LiveData<Resource<ButtonMerchantInfo?>> =
        getButtonMerchantInfoRequest.switchMap { getButtonMerchantInfoRequest ->
            if (getButtonMerchantInfoRequest == null) AbsentLiveData.create()
            else shopRepository.getButtonMerchantInfo(getButtonMerchantInfoRequest)
        }

    // Writes the current merchant list to the temp cache file and drops the cached favorites file.
    private fun persistShopCache() {
        // The JSON string is built on the calling thread before the IO coroutine starts. Later
        // changes to merchantList therefore cannot affect what gets written.
        val list = MerchantListData(merchantList.toList())
        val json = gson.toJson(list)
        viewModelScope.launch(ioDispatcher) {
            AppUtility.setDataTempFile(appContext, json, "/apm-19.most.json")
            AppUtility.removeTempFile(appContext, "/apm-19.fav.json")
        }
    }

    fun activateSwagUp(swagUpId: Int) {
        // Without a stored token nothing runs and activateSwagUpState is left as it is.
        if (preferenceManager.getString("token") != null) {
            viewModelScope.launch {
                val result = activateSwagUpUseCase(swagUpId)
                _activateSwagUpState.value = result
                // Uses the default forceUpdate = true, so the banner is fetched again with the
                // status after activation.
                updateSwagUpState()
            }
        }
    }

    fun getAllMerchantsList(forceUpdate: Boolean) {
        viewModelScope.launch {
            val result = getMerchantListUseCase(MerchantFilter.ALL, forceUpdate)
            if (result is MerchantsResult.Success) _allMerchants.emit(result.data) else _allMerchants.emit(emptyList())
        }
    }

    fun getOffers(type: String?): LiveData<Resource<MerchantListData>> {
        val result = MediatorLiveData<Resource<MerchantListData>>()
        viewModelScope.launch {
            // Only SUCCESS resources whose converted data is non-null are forwarded. Loading and
            // error states never reach observers of the returned LiveData.
            result.addSource(shopRepository.getOffersList(type)) { if (it.status == Status.SUCCESS) it.data?.toMerchantListData()?.let { result.value = Resource.success(it) } }
        }
        return result
    }

    fun getTopDealsShopData(): LiveData<Resource<TopDealsShop>> = shopRepository.getTopDealsShopData()

    suspend fun logout(): com.teltelin.core.shared.Resource<Unit> = logoutUseCase.execute()

    fun resetActivateSwagUpState() { _activateSwagUpState.value = null }

    /**
     * Both the argument and its merchants must be non-null. Sorting is by name, ignoring case, and
     * a null entry or null name counts as "". For example, names [beta, Alpha, null] become [null,
     * Alpha, beta]. An empty list is returned as it is.
     */
    fun sanatizeMerchantData(merchantList: MerchantListData?): MerchantListData {
        if (merchantList!!.merchants!!.isNotEmpty()) {
            return merchantList.copy(merchants = merchantList.merchants!!.sortedWith { it1, it2 -> (it1?.name ?: "").compareTo(it2?.name ?: "", ignoreCase = true) })
        }
        return merchantList
    }

    fun setButtonMerchantInfoRequest(request: GetButtonMerchantInfoRequest) {
        getButtonMerchantInfoRequest.value = request
    }

    fun setInStoreList(merchantList: List<SwagoOffer>) {
        // Replaces the contents but keeps the same list instance, so references to inStoreList
        // held elsewhere stay valid.
        if (inStoreList.isNotEmpty()) inStoreList.clear()
        inStoreList.addAll(merchantList)
    }

    fun setMerchantList(merchantList: List<MerchantData>) {
        if (this.merchantList.isNotEmpty()) this.merchantList.clear()
        this.merchantList.addAll(merchantList)
    }

    /**
     * Setting the id starts a details fetch through the merchantDetails switchMap.
     */
    fun getMerchantDetailsRequest(merchantId: String) { merchantRequest.value = merchantId }

    /**
     * A non-null merchantId is only used in the request sent to the use case; the local merchant
     * keeps its own id. Example: if wasFav is false, isFav = true is sent. On success
     * merchant.isFav becomes true, the cache is saved and Success(position, true) is emitted. On
     * failure the local flag stays false.
     */
    fun toggleFavorite(position: Int, merchantId: String?) {
        viewModelScope.launch {
            val merchant = merchantList.getOrNull(position)
            if (merchant == null) {
                _favoriteToggleEvent.emit(FavoriteToggleResult.Error)
                return@launch
            }
            val wasFav = merchant.isFav
            // Sends a copy, so the local item only changes after the update succeeds.
            val resource = updateFavoriteMerchantUseCase(merchant.copy(id = merchantId ?: merchant.id, isFav = !wasFav))
            if (resource !is FavoriteUpdateResult.Success) {
                _favoriteToggleEvent.emit(FavoriteToggleResult.Error)
                return@launch
            }
            val newIsFav = !wasFav
            merchant.isFav = newIsFav
            persistShopCache()
            _favoriteToggleEvent.emit(FavoriteToggleResult.Success(position, newIsFav))
        }
    }

    fun updateFavoriteMerchant(merchant: MerchantData) {
        viewModelScope.launch {
            val result = updateFavoriteMerchantUseCase(merchant)
            // Reports the flag carried by the merchant that was passed in, together with whether
            // the use case succeeded. The merchant list itself is not changed here.
            if (result is FavoriteUpdateResult.Success) _favoriteResult.emit(Triple(merchant.id, merchant.isFav, true))
            else _favoriteResult.emit(Triple(merchant.id, merchant.isFav, false))
        }
    }

    suspend fun updateSwagUpState(forceUpdate: Boolean = true) {
        // Returns early when details have not loaded or the merchant has no swagup.
        merchantDetails.value?.data?.swagup ?: return
        when (val result = getSwagUpDataUseCase(forceUpdate)) {
            is ResultWrapper.SwagUpSuccess -> {
                // An empty result, or no entry with a matching swagUpId, leaves the current banner
                // state unchanged.
                if (result.data.isNotEmpty()) {
                    val swagup = result.data.firstOrNull { it.swagUpId == merchantDetails.value?.data?.swagup?.swagupID }
                    if (swagup != null) {
                        // Integer division rounds toward zero: an expiry 2.5 days ahead gives 2,
                        // and 12 hours ahead gives 0. A past expiry gives zero or a negative
                        // count. A null expiry counts as 0, which gives a large negative number.
                        val daysLeft = ((swagup.expiryTime?.toLong() ?: 0) - Date().time) / DateUtils.DAY_IN_MILLIS
                        _merchantDetailSwagUpState.emit(SwagUpBannerData(swagup.title, swagup.status.equals("AVAILABLE", ignoreCase = true), daysLeft.toInt(), swagup))
                    }
                }
            }
            is ResultWrapper.SwagUpFailure -> _merchantDetailSwagUpState.emit(null)
        }
    }

    fun getFavoriteMerchants(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            // The refreshing flag is reset once the load finishes, whatever its result.
            _isRefreshing.emit(true)
            // Runs whatever forceUpdate says; the default false lets the use case decide whether
            // to reuse data it already has.
            val result = getMerchantListUseCase(MerchantFilter.FAVORITE, forceUpdate)
            _isRefreshing.emit(false)
            if (result !is MerchantsResult.Success) return@launch
            // Equality is decided by contains, so it depends on how MerchantData defines equals.
            // Example: current favorites [A] and result [A, B] give newMerchants [A] and a sorted
            // list [B, A]. The sort is stable, so each group keeps the result order.
            val newMerchants = result.data.filter { _favoriteMerchants.value.contains(it) }
            // Merchants not already in the current favorites list come first.
            val merchantList = result.data.sortedByDescending { !newMerchants.contains(it) }
            _favoriteMerchants.emit(merchantList)
        }
    }

    fun getFeaturedMerchants() {
        viewModelScope.launch {
            _isRefreshing.emit(true)
            // The featured list is always requested with forceUpdate true. isRefreshing is the
            // same flag the favorites load sets.
            val result = getMerchantListUseCase(MerchantFilter.FEATURED, true)
            _isRefreshing.emit(false)
            if (result !is MerchantsResult.Success) return@launch
            _featuredMerchants.emit(result.data)
        }
    }
}

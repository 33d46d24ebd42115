/*
 * Backs the shop screens by turning ShopRepository calls and merchant/SwagUp use cases into
 * StateFlows and LiveData that the views collect. The constructor fills uiState with the More Ways
 * to Save entries, based on stored preferences and feature flags. The merchant list loaders each
 * launch in viewModelScope and publish to their own flow. Merchant details and Button merchant
 * info are driven by request LiveData through switchMap. updateSwagUpState reads the current
 * merchantDetails value, so it only emits after details for a merchant have been requested and
 * delivered to an observer.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.ShopRepository
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptRequest
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import unnamed.BaseViewModel
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import okhttp3.MultipartBody
import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.SwagUpActivation as ActivateSwagUpState
import unnamed.ActivateSwagUpUseCase
import unnamed.GetMerchantListUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.MerchantListResult
import unnamed.MerchantListType
import unnamed.MerchantSwagUpState
import unnamed.MoreWaysToSaveItem
import unnamed.ResultWrapper as SwagUpResult
import unnamed.UpdateFavoriteMerchantUseCase
import unnamed.UpdateFavoriteResult
import unnamed.toMerchantListData
import unnamed.Deal
import unnamed.TopDealCategory
import unnamed.TopDeals

/**
 * Hilt builds this view model with its repository, preference and use-case dependencies, and it
 * navigates through BaseViewModel's navigateTo with ShopDestinations.
 */
@HiltViewModel
class ShopViewModel
@Inject
constructor(
    private val shopRepository: ShopRepository,
    private val preferenceManager: AppPreferenceManager,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    private val getMerchantListUseCase: GetMerchantListUseCase,
    private val updateFavoriteMerchantUseCase: UpdateFavoriteMerchantUseCase
) : BaseViewModel<ShopDestinations>() {
    // Single state for the Compose shop: init fills the More Ways to Save fields, and refreshShop
    // fills the store rows, the top deal and its own isRefreshing flag.
    private val _uiState = MutableStateFlow(
        ShopUiState(
            moreWaysToSaveItems = emptyList()
        )
    )
    val uiState: StateFlow<ShopUiState> get() = _uiState

    // These lists are plain mutable lists, not observable, so views must read them again after
    // setMerchantList or setInStoreList replaces their contents in place.
    private val merchantListData = mutableListOf<MerchantData>()
    private val inStoreListData = mutableListOf<HomeInstoreOfferResp.DataBean>()
    val merchantList get() = merchantListData
    val inStoreList get() = inStoreListData

    // Each new value set here re-runs the matching switchMap below, which drops the previous
    // repository source and observes a fresh one.
    private val merchantRequest = MutableLiveData<String>()
    private val getButtonMerchantInfoRequest = MutableLiveData<GetButtonMerchantInfoRequest>()
    private val _merchantDetailSwagUpState = MutableStateFlow<MerchantSwagUpState?>(null)
    // Holds the SwagUp shown on the merchant detail screen; updateSwagUpState sets it, and a
    // SwagUp failure resets it to null.
    var merchantDetailSwagUpState: StateFlow<MerchantSwagUpState?> = _merchantDetailSwagUpState
    // Written by activateSwagUp and cleared by resetActivateSwagUpState.
    internal val _activateSwagUpState = MutableStateFlow<ActivateSwagUpState?>(null)
    val activateSwagUpState: StateFlow<ActivateSwagUpState?> = _activateSwagUpState

    private val _favoriteMerchants = MutableStateFlow<List<MerchantData>>(emptyList())
    val favoriteMerchants: StateFlow<List<MerchantData>> = _favoriteMerchants

    // The starting triple has no merchant and both flags false, and updateFavoriteMerchant
    // replaces it after each attempt.
    private val _favoriteResult = MutableStateFlow(Triple("", false, false)) // (merchantId, isFavorite, success)
    val favoriteResult: StateFlow<Triple<String, Boolean, Boolean>> = _favoriteResult

    private val _featuredMerchants = MutableStateFlow<List<MerchantData>>(emptyList())
    val featuredMerchants: StateFlow<List<MerchantData>> = _featuredMerchants

    // Null means the list was never loaded, while an empty list is what getAllMerchantsList
    // publishes when loading fails.
    private val _allMerchants = MutableStateFlow<List<MerchantData>?>(null)
    val allMerchants: StateFlow<List<MerchantData>?> = _allMerchants

    // Shared by getFavoriteMerchants and getFeaturedMerchants, so overlapping loads can clear it
    // while another is still running; refreshShop uses the isRefreshing inside uiState instead.
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    // A null request maps to AbsentLiveData, so observers receive no details until a merchant id
    // is set.
    val merchantDetails: LiveData<Resource<MerchantDetailResponse>> =
        merchantRequest.switchMap {
            if (it == null) AbsentLiveData.create()
            else shopRepository.getMerchantDetails(it)
        }

    // Same pattern as merchantDetails, with the repository result cast to the typed LiveData that
    // this property exposes.
    val buttonMerchantInfoResponse: LiveData<Resource<GetButtonMerchantInfoResponse>> =
        getButtonMerchantInfoRequest.switchMap {
            if (it == null) AbsentLiveData.create<Resource<GetButtonMerchantInfoResponse>>()
            else (shopRepository.getButtonMerchantInfo(it) as LiveData<Resource<GetButtonMerchantInfoResponse>>)
        }

    // Runs once at construction, so later changes to the country, the stored values or the feature
    // flags only show up in a new view model.
    init {
        _uiState.update { current ->
            val visibleItems = mutableListOf<MoreWaysToSaveItem>()
            val countryCode = preferenceManager.getString("country_code")
            val prescriptions = preferenceManager.getString("PRESCRIPTIONS")
            val mgcp = preferenceManager.getString("MGCP")

            // Gift cards need the web view feature flag, a US or CA country and a non-blank MGCP
            // preference.
            val isGiftcardAvailable =
                FeatureFlag.hasFeature(Features.MYGIFTCARDS_PLUS_WEBVIEW) &&
                        isUsaOrCanada(countryCode) &&
                        !mgcp.isNullOrBlank()

            // The order of the adds sets the display order: gift cards, then scan and earn, then
            // prescriptions.
            if (isGiftcardAvailable) {
                visibleItems.add(MoreWaysToSaveItem.GIFT_CARDS)
            }
            val isScanAndEarnAvailable =
                FeatureFlag.hasFeature(Features.SCANSENSE) &&
                        isUsaOrCanada(countryCode)

            if (isScanAndEarnAvailable) {
                visibleItems.add(MoreWaysToSaveItem.SCAN_AND_EARN)
            }
            // Prescriptions have no feature flag and depend only on the country and a non-blank
            // PRESCRIPTIONS preference.
            if (isUsaOrCanada(countryCode) && !prescriptions.isNullOrBlank()) {
                visibleItems.add(MoreWaysToSaveItem.PRESCRIPTIONS)
            }

            // The overlay needs at least one item plus its own flag; for example, country "GB"
            // gives an empty list, so the overlay is hidden even with the flag on.
            current.copy(
                moreWaysToSaveItems = visibleItems,
                isMoreWaysToSaveShown =
                    visibleItems.isNotEmpty() &&
                            FeatureFlag.hasFeature(Features.MORE_WAYS_TO_SAVE_OVERLAY)
            )
        }
    }

    // Exact, case-sensitive match, so "us", "" or null all count as outside USA and Canada.
    private fun isUsaOrCanada(country: String?) = country == "US" || country == "CA"

    // Replaces the contents while keeping the same list object, which merchantList keeps
    // returning.
    fun setMerchantList(merchantList: List<MerchantData>) {
        if (this.merchantListData.isNotEmpty())
            this.merchantListData.clear()
        this.merchantListData.addAll(merchantList)
    }

    fun setInStoreList(merchantList: List<HomeInstoreOfferResp.DataBean>) {
        if (this.inStoreListData.isNotEmpty())
            this.inStoreListData.clear()
        this.inStoreListData.addAll(merchantList)
    }

    // forceUpdate goes to the use case; the refreshing flag is set before the call and cleared on
    // success and on failure alike.
    fun getFavoriteMerchants(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            _isRefreshing.emit(true)
            when (val result = getMerchantListUseCase(MerchantListType.FAVORITE, forceUpdate)) {
                is MerchantListResult.Success -> {
                    _isRefreshing.emit(false)
                    // This keeps the loaded merchants that equal an entry already in the flow. For
                    // example, current [A] and loaded [A, B] give [A], and the stable sort below
                    // then emits [B, A].
                    val favoriteMerchants = result.data.filter { it in _favoriteMerchants.value }
                    // Merchants not among the current favorites come first
                    val otherMerchants = result.data.sortedByDescending { it !in favoriteMerchants }
                    _favoriteMerchants.emit(otherMerchants)
                }
                else -> {
                    _isRefreshing.emit(false)
                }
            }
        }
    }

    // Always forces a refresh; on failure the previously published featured list is left as it
    // was.
    fun getFeaturedMerchants() {
        viewModelScope.launch {
            _isRefreshing.emit(true)
            when (val result = getMerchantListUseCase(MerchantListType.FEATURED, true)) {
                is MerchantListResult.Success -> {
                    _isRefreshing.emit(false)
                    _featuredMerchants.emit(result.data)
                }
                else -> {
                    _isRefreshing.emit(false)
                }
            }
        }
    }

    // Unlike the featured list, a failure here replaces the list with an empty one.
    fun getAllMerchantsList(forceUpdate: Boolean) {
        viewModelScope.launch {
            when (val result = getMerchantListUseCase(MerchantListType.ALL, forceUpdate)) {
                is MerchantListResult.Success -> {
                    _allMerchants.emit(result.data)
                }
                else -> {
                    _allMerchants.emit(emptyList())
                }
            }
        }
    }

    // Does nothing without a stored token, so no activation state is emitted. Otherwise it stores
    // the use case result and then reloads the SwagUp state with a forced refresh.
    fun activateSwagUp(swagUpId: Int) {
        if (preferenceManager.getString("token") != null) {
            viewModelScope.launch {
                activateSwagUpUseCase(swagUpId).let { activateState ->
                    _activateSwagUpState.update { activateState }
                    updateSwagUpState()
                }
            }
        }
    }

    // Only sets the trigger; the details arrive through merchantDetails once it is observed.
    fun getMerchantDetailsRequest(merchantId: String) {
        merchantRequest.value = merchantId
    }

    // Builds a new MediatorLiveData on every call. LOADING and ERROR are ignored, and so is a
    // SUCCESS whose data or conversion is null, so in those cases observers see no value at all.
    fun getOffers(s: String?): LiveData<Resource<MerchantListData>> {
        return MediatorLiveData<Resource<MerchantListData>>().apply {
            addSource(shopRepository.getOffersList(s)) {
                    when (it.status) {
                        Status.LOADING, Status.ERROR -> {}
                        Status.SUCCESS -> {
                            it.data?.toMerchantListData()?.let { data ->
                                value = Resource.success(data)
                            }
                        }
                    }
                }
        }
    }

    fun getTopDealsShopData(): LiveData<Resource<TopDealsShopResponse>> {
        return shopRepository.getTopDealsShopData()
    }

    fun getInstoreOffers(): LiveData<Resource<HomeInstoreOfferResp>> = shopRepository.getInstoreOffers()

    fun addOfferToList(offerId: Int): LiveData<Resource<GeneralResponse>> = shopRepository.addOfferToList(offerId)

    fun submitManualReviewRequest(offerId: String) =
        shopRepository.submitManualReviewRequest(offerId)

    fun setButtonMerchantInfoRequest(request: GetButtonMerchantInfoRequest) {
        getButtonMerchantInfoRequest.value = request
    }

    // Passes the receipt fields and the image parts straight to the repository and returns its
    // LiveData unchanged.
    fun inStoreReceiptValidation(
        uploadReceiptRequest: UploadReceiptRequest,
        multipartImageList: List<MultipartBody.Part>
    ): LiveData<Resource<UploadReceiptResponse>> {
        return shopRepository.inStoreReceiptValidation(uploadReceiptRequest, multipartImageList)
    }

    fun setFavorite(merchantID: String?, isFavorite: Boolean) =
        shopRepository.setFavorite(merchantID, isFavorite)

    // Callers must pass non-null data with a non-null merchants list, or the !! operators throw.
    // The sort ignores case and treats a null merchant or name as empty, so ["beta", "Alpha"]
    // becomes ["Alpha", "beta"]. An empty list is returned as given.
    fun sanatizeMerchantData(data: MerchantListData?): MerchantListData {
        if (data!!.merchants!!.isNotEmpty()) {
            return data.copy(merchants = data.merchants!!.sortedWith { o1, o2 ->
                (o1?.name.orEmpty()).compareTo(
                    o2?.name.orEmpty(),
                    true
                )
            })
        }
        return data
    }

    // Each item maps to exactly one destination, and the when covers all three entries.
    fun handleMoreWaysToSaveClick(item: MoreWaysToSaveItem) {
        viewModelScope.launch {
            when (item) {
                MoreWaysToSaveItem.GIFT_CARDS -> {
                    navigateTo(ShopDestinations.RedirectToGiftCards)
                }
                MoreWaysToSaveItem.SCAN_AND_EARN -> {
                    navigateTo(ShopDestinations.RedirectToScanSense)
                }

                MoreWaysToSaveItem.PRESCRIPTIONS -> {
                    navigateTo(ShopDestinations.RedirectToPrescriptions)
                }
            }
        }
    }

    // Returns without emitting when the current merchant details carry no SwagUp. On success it
    // matches the SwagUp by id and emits its state. When the list is null or empty, or has no
    // match, the previous state stays in place.
    suspend fun updateSwagUpState(forceRefresh: Boolean = true) {
        val swagUpData = merchantDetails.value?.data?.swagup ?: return
        when (val swagUpResult = getSwagUpDataUseCase(forceRefresh)) {
            is SwagUpResult.SwagUpSuccess -> {
                val result = swagUpResult.data
                if (!result.isNullOrEmpty()) {
                    result.find { it.swagUpId == merchantDetails.value?.data?.swagup?.swagupID }?.let {
                        // expiryTime is read as epoch milliseconds in a float string; a missing or
                        // unparseable value becomes 0, which gives a large negative day count.
                        val expiry = it.expiryTime?.toFloatOrNull() ?: 0f
                        val timeDiffMillis =
                            (expiry.toLong() - Date().time)

                        // Integer division truncates toward zero: an expiry 2.5 days ahead gives
                        // 2, and one 12 hours ago gives 0.
                        val timeDiffDays =
                            timeDiffMillis / (24 * 60 * 60 * 1000)

                        _merchantDetailSwagUpState.emit(
                            MerchantSwagUpState(
                                swagUpDiscount = it.title,
                                isAvailable =
                                    it.status.equals(
                                        "AVAILABLE",
                                        ignoreCase = true
                                    ),
                                timeLeftInDays = timeDiffDays.toInt(),
                                selectedSwagup = it
                            )
                        )
                    }
                }
            }

            is SwagUpResult.SwagUpFailure -> _merchantDetailSwagUpState.emit(null)
        }
    }

    // Reports the merchant's isFav as passed in, together with whether the use case succeeded, so
    // the caller decides which value isFav holds.
    fun updateFavoriteMerchant(merchant: MerchantData) {
        viewModelScope.launch {
            when (updateFavoriteMerchantUseCase(merchant)) {
                is UpdateFavoriteResult.Success -> {
                    _favoriteResult.emit(Triple(merchant.id, merchant.isFav, true))
                }
                else -> {
                    _favoriteResult.emit(Triple(merchant.id, merchant.isFav, false))
                }
            }
        }
    }

    /**
     * The Compose shop's store rows (ShopScreen): favourites, popular and recommended stores (apm-74),
     * and its top deals (apm-132), loaded again each time the screen resumes or is pulled down.
     */
    fun refreshShop() {
        // The three lists load one after another with a forced refresh, and a failed list becomes
        // an empty row. The rows keep the order of listOf, so rows[0], rows[1] and rows[2] are
        // favourite, popular and recommended.
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true) }
            val rows = listOf(MerchantListType.FAVORITE, MerchantListType.POPULAR, MerchantListType.RECOMMENDED).map { type ->
                (getMerchantListUseCase(type, true) as? MerchantListResult.Success)?.data.orEmpty().map { it.toStoreRow() }
            }
            // Takes only the first value the repository LiveData emits; if that value carries no
            // data, topDeal becomes null.
            val topDeal = shopRepository.getTopDealsShopData().asFlow().first().data?.data?.toTopDeal()
            _uiState.update {
                it.copy(isRefreshing = false, favoriteStores = rows[0], popularStores = rows[1], recommendedStores = rows[2],
                    topDeal = topDeal)
            }
        }
    }

    /** The top deals (apm-132) as the Compose shop's Top Deals card takes them: one tab per category. */
    private fun TopDealsShopResponse.Data.toTopDeal() = TopDeals(
        seeAllLink = seeAllLink, title = title, totalDeals = spendAmount, totalOffers = spendBonus,
        categories = categories?.map { category ->
            TopDealCategory(category.categoryName, category.products?.map { Deal(it.description, it.price, it.imageUrl, it.productUrl, it.savings) })
        }
    )

    /** A store of the shop's lists as the Compose shop's rows and its store tap take it. */
    private fun MerchantData.toStoreRow() = com.teltelin.core.model.shop.MerchantData(
        id = id, name = name, isButtonMerchant = isButtonMerchant, desc1 = desc1, source_url = source_url,
        isFav = isFav, bgImageUrl = bgImageUrl, bannerImageUrl = bannerImageUrl, bannerUrl = bannerUrl,
        logoImageUrl = logoImageUrl, colorLogoImageUrl = colorLogoImageUrl
    )

    // Clears the activation result so collectors do not handle the same result again; null is also
    // the starting value.
    fun resetActivateSwagUpState() {
        _activateSwagUpState.update { null }
    }
}

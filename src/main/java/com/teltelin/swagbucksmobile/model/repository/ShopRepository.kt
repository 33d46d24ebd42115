package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.modules.networking.data.model.response.MerchantListResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptRequest
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import java.util.Locale
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * The shop's calls on [AppService] (stores, store details, favourites, top deals, the shop click
 * of a Button merchant, receipt uploads and manual review), each sent with the stored session
 * token and published as a [Resource] through [NetworkBoundResource].
 */
class ShopRepository @Inject constructor(
    private val appService: AppService,
    private val appExecutors: AppExecutors,
    private val appPreferenceManager: AppPreferenceManager
) {

    private fun token(): String? = appPreferenceManager.getString("token")

    /** apm-78: one store with its coupons and deals. */
    fun getMerchantDetails(merchantId: String?): LiveData<Resource<MerchantDetailResponse>> =
        object : NetworkBoundResource<MerchantDetailResponse, MerchantDetailResponse>(appExecutors) {
            override fun saveCallResult(item: MerchantDetailResponse) {}
            override fun createCall(): LiveData<ApiResponse<MerchantDetailResponse>> =
                appService.getMerchantsDetail(token(), merchantId)
        }.asLiveData()

    /** apm-61: the shop click of a store, which answers the link that opens it. */
    fun getButtonMerchantInfo(request: GetButtonMerchantInfoRequest): LiveData<Resource<GetButtonMerchantInfoResponse?>> =
        object : NetworkBoundResource<GetButtonMerchantInfoResponse?, GetButtonMerchantInfoResponse>(appExecutors) {
            override fun saveCallResult(item: GetButtonMerchantInfoResponse) {}
            @Suppress("UNCHECKED_CAST")
            override fun createCall(): LiveData<ApiResponse<GetButtonMerchantInfoResponse?>> =
                appService.getButtonMerchantInfo(token(), request.id, request.page)
                    as LiveData<ApiResponse<GetButtonMerchantInfoResponse?>>
        }.asLiveData()

    /** apm-74: the stores, in the order [sort] names. */
    fun getOffersList(sort: String?): LiveData<Resource<MerchantListResponse>> =
        object : NetworkBoundResource<MerchantListResponse, MerchantListResponse>(appExecutors) {
            override fun saveCallResult(item: MerchantListResponse) {}
            override fun createCall(): LiveData<ApiResponse<MerchantListResponse>> =
                appService.getMerchantOfferList(token(), sort)
        }.asLiveData()

    /** apm-132: the top deals of the shop, two per category. */
    fun getTopDealsShopData(): LiveData<Resource<TopDealsShopResponse>> =
        object : NetworkBoundResource<TopDealsShopResponse, TopDealsShopResponse>(appExecutors) {
            override fun saveCallResult(item: TopDealsShopResponse) {}
            override fun createCall(): LiveData<ApiResponse<TopDealsShopResponse>> =
                appService.getTopDealsShopData(token(), 2)
        }.asLiveData()

    /** apm-92: puts a rejected receipt offer into manual review. */
    fun submitManualReviewRequest(offerId: String): LiveData<Resource<GeneralResponse>> =
        object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors) {
            override fun saveCallResult(item: GeneralResponse) {}
            override fun createCall(): LiveData<ApiResponse<GeneralResponse>> =
                appService.submitManualReviewRequest(token(), hashMapOf("offerID" to offerId))
        }.asLiveData()

    /** apm-87: uploads the pictures of a receipt with the offers it is meant for. */
    fun inStoreReceiptValidation(
        request: UploadReceiptRequest,
        images: List<MultipartBody.Part>
    ): LiveData<Resource<UploadReceiptResponse>> =
        object : NetworkBoundResource<UploadReceiptResponse, UploadReceiptResponse>(appExecutors) {
            override fun saveCallResult(item: UploadReceiptResponse) {}
            override fun createCall(): LiveData<ApiResponse<UploadReceiptResponse>> {
                val params = hashMapOf(
                    "merchantID" to request.merchantID,
                    "offerIDs" to request.offerIDs,
                    "receiptChallengeID" to request.receiptChallengeID,
                    "blinkReceiptID" to request.blinkReceiptID,
                    "imageCount" to request.imageCount,
                    "receipt" to request.receipt
                )
                val sig = EncryptionUtils.getHashMd5FromString(
                    appPreferenceManager.getString("member_id_key") + request.blinkReceiptID
                ).lowercase(Locale.getDefault())
                return appService.inStoreReceiptValidation(token(), sig, params, images)
            }
        }.asLiveData()

    /**
     * apm-43 / apm-44: [isFavorite] is the store's current state, so a favourite is removed and
     * any other store is added.
     */
    fun setFavorite(merchantId: String?, isFavorite: Boolean): LiveData<Resource<GeneralResponse>> =
        object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors) {
            override fun saveCallResult(item: GeneralResponse) {}
            override fun createCall(): LiveData<ApiResponse<GeneralResponse>> =
                if (isFavorite) appService.deleteMerchantFromFavorite(token(), merchantId)
                else appService.addMerchantToFavorite(token(), merchantId)
        }.asLiveData()

    /** apm-80: the in-store offers, the ones on the member's list first. */
    fun getInstoreOffers(): LiveData<Resource<HomeInstoreOfferResp>> =
        object : NetworkBoundResource<HomeInstoreOfferResp, HomeInstoreOfferResp>(appExecutors) {
            override fun saveCallResult(item: HomeInstoreOfferResp) {}
            override fun createCall(): LiveData<ApiResponse<HomeInstoreOfferResp>> = appService.getInstoreOffers(token(), 1)
        }.asLiveData()

    /** apm-83: puts the in-store offer [offerId] on the member's list. */
    fun addOfferToList(offerId: Int): LiveData<Resource<GeneralResponse>> =
        object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors) {
            override fun saveCallResult(item: GeneralResponse) {}
            override fun createCall(): LiveData<ApiResponse<GeneralResponse>> = appService.addOfferToList(token(), offerId, "add")
        }.asLiveData()
}

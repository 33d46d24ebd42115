package unnamed

import com.teltelin.modules.networking.data.model.response.MerchantListResponse
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData

/**
 * Turns an apm-74 merchant list answer into the list the screens and the accessibility service
 * use, keeping its status and message.
 */
object MerchantListMapper {
    fun toMerchantListData(response: MerchantListResponse): MerchantListData = MerchantListData(
        merchants = MerchantMapper.of(response).toMerchantDataList(),
        status = response.status,
        message = response.message,
    )
}

/**
 * Maps an apm-74 merchant list answer into the merchant rows the app stores (merchant_access). A
 * merchant without an id gets an empty id; the text under the name is its formatted cash back.
 */
class MerchantMapper private constructor(private val response: MerchantListResponse?) {

    /** Null when the answer holds no list. */
    fun toMerchantDataList(): List<com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData>? =
        response?.merchantResponses?.map { merchant ->
            com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData(
                id = merchant.merchantID.orEmpty(),
                name = merchant.merchantName,
                isButtonMerchant = merchant.isButtonMerchant,
                desc1 = merchant.payoutFormatted,
                source_url = merchant.sourceUrl,
                isFav = merchant.isFavorite,
                bgImageUrl = merchant.bgImageUrl,
                bannerImageUrl = merchant.bannerImageUrl,
                bannerUrl = merchant.bannerUrl,
                logoImageUrl = merchant.logoImageUrl,
                colorLogoImageUrl = merchant.colorLogoImageUrl,
            )
        }

    companion object {
        @JvmStatic
        fun of(response: MerchantListResponse?) = MerchantMapper(response)
    }
}

/*
 * Converts network response objects into the app's data and model types. Merchant lists hand each
 * entry to the single-merchant mapper, so list and item conversion stay consistent.
 */
package unnamed

import com.teltelin.core.data.shop.MerchantListData
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.core.networking.model.response.NetworkMerchantListResponse
import com.teltelin.core.networking.model.response.NetworkMerchantResponse
import com.teltelin.core.networking.model.response.NetworkTopDealsData

/**
 * Always sets id to 0 instead of reading it from the response; title and bonusDetails become the
 * popup texts.
 */
fun NetworkTopDealsData.mapTopDeals() = TopDeals(
    id = 0,
    weeklyAdUrl = weeklyAdUrl,
    detailsLink = detailsLink,
    deal = points,
    monthlyDeal = origPoints,
    isFlatPayout = isFlatPayout,
    upTo = showUpTo,
    offer = spendBonus,
    cartAmount = spendAmount,
    seeAllLink = seeAllLink,
    popupTitle = title,
    popupDescription = bonusDetails,
    termListItem = categories
)

/**
 * A null merchantResponses stays null rather than becoming an empty list.
 */
fun NetworkMerchantListResponse.mapMerchantList() = MerchantListData(
    merchants = merchantResponses?.map { response ->
        response.mapMerchant()
    },
    status = status, message = message
)

/**
 * A null merchantID becomes an empty string; payoutFormatted is carried as desc1.
 */
fun NetworkMerchantResponse.mapMerchant() = MerchantData(
    id = merchantID.orEmpty(),
    name = merchantName,
    isButtonMerchant = isButtonMerchant,
    desc1 = payoutFormatted,
    source_url = sourceUrl,
    isFav = isFavorite,
    bgImageUrl = bgImageUrl,
    bannerImageUrl = bannerImageUrl,
    bannerUrl = bannerUrl,
    logoImageUrl = logoImageUrl,
    colorLogoImageUrl = colorLogoImageUrl
)

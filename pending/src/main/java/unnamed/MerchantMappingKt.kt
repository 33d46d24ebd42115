/*
 * Converts networking response models into app models by copying fields one at a time.
 * toMerchantDetailResponse delegates its nested merchant and swagup to toMerchantDetail and
 * toSwagUp, and toMerchantDetail sends both coupons and deals through toCoupon. toTopDeals
 * regroups flat fields under a nested object. A null status becomes 0; the other fields are copied
 * as they are. No state is shared between the functions.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkButtonMerchantInfoResponse
import com.teltelin.core.networking.model.response.NetworkCoupon
import com.teltelin.core.networking.model.response.NetworkMerchantDetail
import com.teltelin.core.networking.model.response.NetworkMerchantDetailResponse
import com.teltelin.core.networking.model.response.NetworkTopDealsData
import com.teltelin.core.networking.model.response.SwagUpInfo

/**
 * Positional arguments, so their order must match the ButtonMerchantInfo constructor: clickID,
 * url, status, message.
 */
fun NetworkButtonMerchantInfoResponse.toButtonMerchantInfo() : ButtonMerchantInfo {
    return ButtonMerchantInfo(clickID, url, status, message)
}

fun NetworkMerchantDetailResponse.toMerchantDetailResponse() : CouponsModel {
   return CouponsModel().apply {
       // The only defaulted field: a missing status becomes 0.
       this.status  = this@toMerchantDetailResponse.status ?: 0
       this.message = this@toMerchantDetailResponse.message
       this.swagcode = this@toMerchantDetailResponse.swagcode
       // Nested objects are mapped only when present; otherwise the target field is null.
       this.merchant = this@toMerchantDetailResponse.merchant?.toMerchantDetail()
       this.swagup = this@toMerchantDetailResponse.swagup?.toSwagUp()
   }
}

fun NetworkMerchantDetail.toMerchantDetail() : CouponsModel.MerchantDetail {
  return CouponsModel.MerchantDetail().apply {
      // The terms list becomes an array; a null list stays null.
      this.terms = this@toMerchantDetail.terms?.toTypedArray()
      this.merchantID = this@toMerchantDetail.merchantID
      this.isButtonMerchant  = this@toMerchantDetail.isButtonMerchant
      // A null coupons list stays null through the safe call and the nullable cast.
      this.coupons = this@toMerchantDetail.coupons?.map { it.toCoupon() } as MutableList<CouponsModel.MerchantDetail.MerchantDeal>?
      this.merchantName = this@toMerchantDetail.merchantName
      this.payoutFormatted = this@toMerchantDetail.payoutFormatted
      this.saleCashback = this@toMerchantDetail.saleCashback
      this.payoutCashback = this@toMerchantDetail.payoutCashback
      this.saleFormatted = this@toMerchantDetail.saleFormatted
      this.bgImageUrl = this@toMerchantDetail.bgImageUrl
      this.bannerImageUrl = this@toMerchantDetail.bannerImageUrl
      this.bannerUrl = this@toMerchantDetail.bannerUrl
      this.logoImageUrl = this@toMerchantDetail.logoImageUrl
      this.colorLogoImageUrl = this@toMerchantDetail.colorLogoImageUrl
      this.isFavorite = this@toMerchantDetail.isFavorite
      // Deals go through the same toCoupon mapping as coupons, so both lists hold MerchantDeal
      // items.
      this.deals = this@toMerchantDetail.deals?.map { it.toCoupon() } as MutableList<CouponsModel.MerchantDetail.MerchantDeal>?
      this.description = this@toMerchantDetail.description
      this.clickUrl = this@toMerchantDetail.clickUrl

  }
}

/**
 * Positional order: couponID, couponCode, description, endDate, restrictions, clickUrl.
 */
fun NetworkCoupon.toCoupon() : CouponsModel.MerchantDetail.MerchantDeal {
   return CouponsModel.MerchantDetail.MerchantDeal(
        this.couponID,
        this.couponCode,
        this.description,
        this.endDate,
        this.restrictions,
        this.clickUrl
    )
}

fun SwagUpInfo.toSwagUp() : MerchantSwagUp {
    return MerchantSwagUp(swagupID = this.swagupID,
        endDate = this.endDate,
        extraFields = this.extraFields?.map {
            // Null entries stay null in the result list, so its size matches the source list; a
            // null extraFields list gives null.
            it?.let { MerchantSwagUp.ExtraField(it.dataType, it.value) }
        },
        activityCompletions = this.activityCompletions,
        activate = this.activate)
}
/**
 * The flat NetworkTopDealsData fields are placed in a new BonusOffer, which is set as data on a
 * fresh TopDealsShop.
 */
fun NetworkTopDealsData.toTopDeals() : TopDealsShop {
    return TopDealsShop().apply {
        this.data = TopDealsShop.BonusOffer().apply {
            this.weeklyAdUrl = this@toTopDeals.weeklyAdUrl
            this.detailsLink = this@toTopDeals.detailsLink
            this.points = this@toTopDeals.points
            this.origPoints = this@toTopDeals.origPoints
            this.isFlatPayout  = this@toTopDeals.isFlatPayout
            this.showUpTo = this@toTopDeals.showUpTo
            this.spendBonus = this@toTopDeals.spendBonus
            this.spendAmount = this@toTopDeals.spendAmount
            this.seeAllLink = this@toTopDeals.seeAllLink
            this.title = this@toTopDeals.title
            this.bonusDetails = this@toTopDeals.bonusDetails
            this.categories  = this@toTopDeals.categories
        }
    }
}

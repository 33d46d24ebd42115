package com.teltelin.swagbucksmobile.model.apiServices

/**
 * Paths on the member site that the older screens join ids onto. They are relative, so
 * UrlUtility/WebUrlBuilder resolve them against the site domain in effect (ApiDomains).
 * The store path takes the merchant id and then the "&ismobile=1&drctLink=1&page=N" trail that
 * its callers append (Configuration.MERCHANT_DETAIL_TRAIL_URL, SHOP_NOW_TRAIL_URL).
 */
object ApiConstants {
    const val BASE_MERCHANT_DESTINATION_URL = "g/shop/merchant?merchantid="

    /** The member's rewards (gift cards) page, opened from a push's My_Rewards link. */
    const val MYREWARDS = "myrewards"

    /** The rewards store where the member redeems SB, opened in the in-app web view. */
    val REDEEM_SB: String
        get() = unnamed.ApiDomains.webBaseUrl().trimEnd('/') + "/redeem"

    /** Offer images given as relative paths live on the site domain in effect (ApiDomains). */
    val OFFER_IMAGE_BASE_URL: String
        get() = unnamed.ApiDomains.getBaseUrl().trimEnd('/') + "/"
}

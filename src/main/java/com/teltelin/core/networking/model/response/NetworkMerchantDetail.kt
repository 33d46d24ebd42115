/*
 * Holds one merchant's details: names, image links, payout and sale figures as strings, two flags,
 * terms and two lists of coupons.
 */
package com.teltelin.core.networking.model.response

/**
 * Every property defaults to null or false, so an absent field leaves it unset; coupons and deals
 * share one type.
 */
data class NetworkMerchantDetail(
    val merchantID: String? = null,
    val merchantName: String? = null,
    val description: String? = null,
    val bgImageUrl: String? = null,
    val bannerImageUrl: String? = null,
    val bannerUrl: String? = null,
    val logoImageUrl: String? = null,
    val colorLogoImageUrl: String? = null,
    val payoutFormatted: String? = null,
    val payoutCashback: String? = null,
    val saleFormatted: String? = null,
    val saleCashback: String? = null,
    val isFavorite: Boolean = false,
    val isButtonMerchant: Boolean = false,
    val clickUrl: String? = null,
    val terms: List<String>? = null,
    val coupons: List<NetworkCoupon>? = null,
    val deals: List<NetworkCoupon>? = null
)

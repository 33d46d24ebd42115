/*
 * Holds one merchant's details as response data. Every field has a default: the strings and lists
 * are null and the two flags are false, so a partial object can still be built.
 */
package com.teltelin.modules.networking.data.model.response

/**
 * Coupons and deals share the Coupons element type. Terms is a list of plain strings.
 */
data class MerchantDetail(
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
    val coupons: List<Coupons>? = null,
    val deals: List<Coupons>? = null
)

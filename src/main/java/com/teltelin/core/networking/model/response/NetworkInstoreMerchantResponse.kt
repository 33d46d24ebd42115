/*
 * Models a JSON response listing in-store merchants, which Gson reads through the @SerializedName
 * keys. The top-level class holds status, message and bonus and upload settings, plus a list of
 * MerchantDto, each nesting one LoyaltyLinkingDto. Every parameter has a default, so Kotlin gives
 * each class a no-arg constructor, and a key missing from the JSON keeps its default.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Most fields default to null, so null means the value was not sent. The data list instead
 * defaults to empty, so a response without that key yields no merchants rather than a null list.
 */
data class NetworkInstoreMerchantResponse(

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("scanBonusAmount")
    var scanBonusAmount: Double? = null,

    @SerializedName("data")
    var data: ArrayList<MerchantDto> = arrayListOf(),

    @SerializedName("scanBonusAmountFormatted")
    var scanBonusAmountFormatted: String? = null,

    @SerializedName("receiptUploadEnabled")
    var receiptUploadEnabled: Boolean? = null,

    @SerializedName("maxOfferUploads")
    var maxOfferUploads: Int? = null,

    @SerializedName("dataShareOptInBonusAmount")
    var dataShareOptInBonusAmount: Int? = null,

    @SerializedName("isScanBonusAvailable")
    var isScanBonusAvailable: Boolean? = null,
) {

    /**
     * Unlike the other flags, isSelected is non-null and starts false. The mediums list starts
     * empty, and loyaltyLinkingInfo starts as a fresh LoyaltyLinkingDto rather than null.
     */
    data class MerchantDto(

        @SerializedName("merchantID")
        var merchantID: Int? = null,

        @SerializedName("merchantName")
        var merchantName: String? = null,

        @SerializedName("logoUrl")
        var logoUrl: String? = null,

        @SerializedName("mediums")
        var mediums: ArrayList<String> = arrayListOf(),

        @SerializedName("orderStatus")
        var orderStatus: String? = null,

        @SerializedName("shopMerchantID")
        var shopMerchantID: Int? = null,

        @SerializedName("shopMerchantUrl")
        var shopMerchantUrl: String? = null,

        @SerializedName("externalID")
        var externalID: Int? = null,

        @SerializedName("loyaltyLinkingInfo")
        var loyaltyLinkingInfo: LoyaltyLinkingDto? = LoyaltyLinkingDto(),

        @SerializedName("dealCount")
        var dealCount: Int? = null,

        @SerializedName("hasOfferOnMyList")
        var hasOfferOnMyList: Boolean? = null,

        @SerializedName("isFeatured")
        var isFeatured: Boolean? = null,

        @SerializedName("isLoyaltyAccountLinked")
        var isLoyaltyAccountLinked: Boolean? = null,

        @SerializedName("isFavorite")
        var isFavorite: Boolean? = null,

        @SerializedName("isSelected")
        var isSelected: Boolean = false

    ) {
        /**
         * All seven fields default to null. The default instance held by loyaltyLinkingInfo
         * therefore has loyaltyLinkingEnabled null, not false.
         */
        data class LoyaltyLinkingDto(
            @SerializedName("loyaltyLinkingEnabled")
            var loyaltyLinkingEnabled: Boolean? = null,

            @SerializedName("registrationLink")
            var registrationLink: String? = null,

            @SerializedName("tutorialText1")
            var tutorialText1: String? = null,

            @SerializedName("tutorialText2")
            var tutorialText2: String? = null,

            @SerializedName("blinkMerchantID")
            var blinkMerchantID: Int? = null,

            @SerializedName("loyaltyAccountMerchantID")
            var loyaltyAccountMerchantID: Int? = null,

            @SerializedName("bgImageURL")
            var bgImageURL: String? = null
        )
    }
}

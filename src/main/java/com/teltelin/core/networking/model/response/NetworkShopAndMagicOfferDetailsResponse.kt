/*
 * Describes one decoded JSON object as an immutable Kotlin value, with one property for each key
 * in the response. Gson fills the properties by reflection, and nested lists become BuyingOption
 * and RestrictToMerchant objects. Dates and URLs are kept as raw strings, and the code neither
 * parses nor checks them. The class has no methods of its own, so any reading, defaulting or
 * validation must be done by the code that receives an instance.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkShopAndMagicOfferDetailsResponse(
    @SerializedName("addedToList")
    val addedToList: Boolean?,
    @SerializedName("allowRawHtml")
    val allowRawHtml: Boolean?,
    @SerializedName("anyReceiptEligible")
    val anyReceiptEligible: Boolean?,
    @SerializedName("awardLookBack")
    val awardLookBack: Int?,
    @SerializedName("bannerImageUrl")
    val bannerImageUrl: String?,
    @SerializedName("barcodeScanEligible")
    val barcodeScanEligible: Boolean?,
    @SerializedName("baseAmount")
    val baseAmount: Int?,
    @SerializedName("buyingOptions")
    val buyingOptions: List<BuyingOption>?,
    @SerializedName("categoryIDs")
    val categoryIDs: List<Int>?,
    @SerializedName("clippedInReceiptChallenge")
    val clippedInReceiptChallenge: Boolean?,
    @SerializedName("detailUrl")
    val detailUrl: String?,
    @SerializedName("eligibleMediums")
    val eligibleMediums: List<String>?,
    @SerializedName("eligibleProducts")
    val eligibleProducts: List<String>?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("featured")
    val featured: Boolean?,
    @SerializedName("hideFinePrint")
    val hideFinePrint: Boolean?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("impressionScript")
    val impressionScript: String?,
    @SerializedName("isIncentivized")
    val isIncentivized: Boolean?,
    @SerializedName("isQuantitySelectionEnabled")
    val isQuantitySelectionEnabled: Boolean?,
    @SerializedName("line1")
    val line1: String?,
    @SerializedName("line2")
    val line2: String?,
    @SerializedName("line3")
    val line3: String?,
    @SerializedName("line4")
    val line4: String?,
    @SerializedName("line5")
    val line5: String?,
    @SerializedName("line6")
    val line6: String?,
    @SerializedName("line7")
    val line7: String?,
    @SerializedName("longDescription")
    val longDescription: String?,
    @SerializedName("notManyLeft")
    val notManyLeft: Boolean?,
    @SerializedName("offerID")
    val offerID: Int?,
    @SerializedName("pendingDays")
    val pendingDays: Int?,
    @SerializedName("purchaseQuantity")
    val purchaseQuantity: Int?,
    @SerializedName("receiptChallengeID")
    val receiptChallengeID: Int?,
    @SerializedName("rectangleImageUrl")
    val rectangleImageUrl: String?,
    @SerializedName("redemptionsPerClaim")
    val redemptionsPerClaim: Int?,
    @SerializedName("referralUrl")
    val referralUrl: String?,
    @SerializedName("restrictToMerchants")
    val restrictToMerchants: List<RestrictToMerchant>?,
    @SerializedName("restrictToMerchantsCount")
    val restrictToMerchantsCount: Int?,
    @SerializedName("restrictToMerchantsOnline")
    val restrictToMerchantsOnline: List<RestrictToMerchant>?,
    @SerializedName("restrictToMerchantsShort")
    val restrictToMerchantsShort: List<RestrictToMerchant>?,
    @SerializedName("restrictedToMerchants")
    val restrictedToMerchants: Boolean?,
    @SerializedName("restrictedToMerchantsOnline")
    val restrictedToMerchantsOnline: Boolean?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("showUpTo")
    val showUpTo: Boolean?,
    @SerializedName("squareImageUrl")
    val squareImageUrl: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("swagcode")
    val swagcode: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?
)

/*
 * Holds one offer's details as parsed from a JSON response by Gson reflection, with one Kotlin
 * property per JSON key. Every property is nullable, because a key that is absent from the JSON is
 * left null rather than rejected. The nested lists are filled with buying-option and merchant
 * objects through the same key mapping. Dates stay as raw strings, so callers must parse them.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class ShopAndMagicOfferDetailsDomain(

	@field:SerializedName("addedToList")
	val addedToList: Boolean?,

	@field:SerializedName("allowRawHtml")
	val allowRawHtml: Boolean?,

	@field:SerializedName("anyReceiptEligible")
	val anyReceiptEligible: Boolean?,

	@field:SerializedName("awardLookBack")
	val awardLookBack: Int?,

	@field:SerializedName("bannerImageUrl")
	val bannerImageUrl: String?,

	@field:SerializedName("barcodeScanEligible")
	val barcodeScanEligible: Boolean?,

	@field:SerializedName("baseAmount")
	val baseAmount: Int?,

	@field:SerializedName("buyingOptions")
	val buyingOptions: List<BuyingOption> ?,

	@field:SerializedName("categoryIDs")
	val categoryIDs: List<Int> ?,

	@field:SerializedName("clippedInReceiptChallenge")
	val clippedInReceiptChallenge: Boolean?,

	@field:SerializedName("detailUrl")
	val detailUrl: String?,

	@field:SerializedName("eligibleMediums")
	val eligibleMediums: List<String> ?,

	@field:SerializedName("eligibleProducts")
	val eligibleProducts: List<String> ?,

	@field:SerializedName("expirationDate")
	val expirationDate: String?,

	@field:SerializedName("featured")
	val featured: Boolean?,

	@field:SerializedName("hideFinePrint")
	val hideFinePrint: Boolean?,

	@field:SerializedName("imageUrl")
	val imageUrl: String?,

	@field:SerializedName("impressionScript")
	val impressionScript: String?,

	@field:SerializedName("isIncentivized")
	val isIncentivized: Boolean?,

	@field:SerializedName("isQuantitySelectionEnabled")
	val isQuantitySelectionEnabled: Boolean?,

	@field:SerializedName("line1")
	val line1: String?,

	@field:SerializedName("line2")
	val line2: String?,

	@field:SerializedName("line3")
	val line3: String?,

	@field:SerializedName("line4")
	val line4: String?,

	@field:SerializedName("line5")
	val line5: String?,

	@field:SerializedName("line6")
	val line6: String?,

	@field:SerializedName("line7")
	val line7: String?,

	@field:SerializedName("longDescription")
	val longDescription: String?,

	@field:SerializedName("notManyLeft")
	val notManyLeft: Boolean?,

	@field:SerializedName("offerID")
	val offerID: Int?,

	@field:SerializedName("pendingDays")
	val pendingDays: Int?,

	@field:SerializedName("purchaseQuantity")
	val purchaseQuantity: Int?,

	@field:SerializedName("receiptChallengeID")
	val receiptChallengeID: Int?,

	@field:SerializedName("rectangleImageUrl")
	val rectangleImageUrl: String?,

	@field:SerializedName("redemptionsPerClaim")
	val redemptionsPerClaim: Int?,

	@field:SerializedName("referralUrl")
	val referralUrl: String?,

	@field:SerializedName("restrictToMerchants")
	val restrictToMerchants: List<RestrictToMerchant> ?,

	@field:SerializedName("restrictToMerchantsCount")
	val restrictToMerchantsCount: Int?,

	@field:SerializedName("restrictToMerchantsOnline")
	val restrictToMerchantsOnline: List<RestrictToMerchant> ?,

	@field:SerializedName("restrictToMerchantsShort")
	val restrictToMerchantsShort: List<RestrictToMerchant> ?,

	@field:SerializedName("restrictedToMerchants")
	val restrictedToMerchants: Boolean?,

	@field:SerializedName("restrictedToMerchantsOnline")
	val restrictedToMerchantsOnline: Boolean?,

	@field:SerializedName("shortDescription")
	val shortDescription: String?,

	@field:SerializedName("showUpTo")
	val showUpTo: Boolean?,

	@field:SerializedName("squareImageUrl")
	val squareImageUrl: String?,

	@field:SerializedName("startDate")
	val startDate: String?,

	@field:SerializedName("swagcode")
	val swagcode: String?,

	@field:SerializedName("videoUrl")
	val videoUrl: String?
)

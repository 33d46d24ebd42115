/*
 * Holds one offer's details as a single immutable value. Every property is a read-only, non-null
 * val with no default, so callers must pass all of them when constructing it. The
 * compiler-generated equals, hashCode, copy and componentN functions cover each property, and
 * lists are compared by their own equals.
 */
package unnamed

import com.teltelin.core.networking.model.response.BuyingOption
import com.teltelin.core.networking.model.response.RestrictToMerchant

/**
 * Counts and flags sit beside the lists they describe but are not derived from them. Nothing here
 * keeps restrictToMerchantsCount or restrictedToMerchants in step with restrictToMerchants: for
 * example, copy(restrictToMerchants = emptyList()) leaves the count and the flag unchanged.
 */
data class ShopAndMagicOfferDetailsData(
    val addedToList: Boolean,
    val allowRawHtml: Boolean,
    val anyReceiptEligible: Boolean,
    val awardLookBack: Int,
    val bannerImageUrl: String,
    val barcodeScanEligible: Boolean,
    val baseAmount: Int,
    val buyingOptions: List<BuyingOption>,
    val categoryIDs: List<Int>,
    val clippedInReceiptChallenge: Boolean,
    val detailUrl: String,
    val eligibleMediums: List<String>,
    val eligibleProducts: List<String>,
    val expirationDate: String,
    val featured: Boolean,
    val hideFinePrint: Boolean,
    val imageUrl: String,
    val impressionScript: String,
    val isIncentivized: Boolean,
    val isQuantitySelectionEnabled: Boolean,
    val line1: String,
    val line2: String,
    val line3: String,
    val line4: String,
    val line5: String,
    val line6: String,
    val line7: String,
    val longDescription: String,
    val notManyLeft: Boolean,
    val offerID: Int,
    val pendingDays: Int,
    val purchaseQuantity: Int,
    val receiptChallengeID: Int,
    val rectangleImageUrl: String,
    val redemptionsPerClaim: Int,
    val referralUrl: String,
    val restrictToMerchants: List<RestrictToMerchant>,
    val restrictToMerchantsCount: Int,
    val restrictToMerchantsOnline: List<RestrictToMerchant>,
    val restrictToMerchantsShort: List<RestrictToMerchant>,
    val restrictedToMerchants: Boolean,
    val restrictedToMerchantsOnline: Boolean,
    val shortDescription: String,
    val showUpTo: Boolean,
    val squareImageUrl: String,
    val startDate: String,
    val swagcode: String,
    val videoUrl: String
)

/*
 * Maps one offer from a receipt-scanning payload onto a Gson-bound model that can also travel
 * through Java serialization. Each JSON key is bound to a field with SerializedName, and several
 * bindings take an alternate key so that two differently shaped payloads fill the same field. The
 * unannotated flags near the end are bound by their own Kotlin names. Equality and hashing depend
 * on offerID alone.
 */
package com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Offer : Serializable {
    @SerializedName("addedToList")
    var addedToList = false

    @SerializedName("anyReceiptEligible")
    var anyReceiptEligible = false

    @SerializedName("clippedInReceiptChallenge")
    var clippedInReceiptChallenge = false

    @SerializedName("featured")
    var featured = false


    /**
     * The JSON key is eligibleMediums, but the Kotlin name is mediums; the field stays null when
     * the key is absent.
     */
    @SerializedName("eligibleMediums")
    var mediums: ArrayList<String>? = null

    @SerializedName("notManyLeft")
    var notManyLeft = false

    @SerializedName("purchaseQuantity")
    var purchaseQuantity = 0

    @SerializedName("receiptChallengeID")
    var receiptChallengeID: Long = 0

    /**
     * This is the merchant list, while restrictedToMerchants further down is a separate flag under
     * its own key.
     */
    @SerializedName("restrictToMerchants")
    var restrictToMerchants: ArrayList<RestrictToMerchant>? = null

    @SerializedName("uploadOfferID")
    var uploadOfferID = 0

    @SerializedName("offerID")
    var offerID: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String = ""

    @SerializedName("rectangleImageUrl")
    var rectangleImageUrl: String = ""

    /**
     * Filled from either "line3" or "award"; if a payload carries both, whichever key Gson reads
     * last wins.
     */
    @SerializedName(value = "line3",alternate = ["award"])
    var line3: String = ""

    @SerializedName("surveyUrl")
    var surveyUrl: String = ""

    @SerializedName("shortErrorStr")
    var shortErrorStr: String = ""

    @SerializedName("errorStr")
    var errorStr: String = ""

    /**
     * Filled from either "line1" or "offerTitle", with the same last-read-wins rule as line3.
     */
    @SerializedName(value = "line1",alternate = ["offerTitle"])
    var line1: String = ""

    @SerializedName("line2")
    var line2: String = ""

    @SerializedName("line4")
    var line4: String = ""

    @SerializedName("line6")
    var line6: String = ""

    @SerializedName("expirationDate")
    var expirationDate: String = ""

    /**
     * Nullable, so an explicit JSON null replaces the false default.
     */
    @SerializedName("restrictedToMerchants")
    var restrictedToMerchants: Boolean? = false

    @SerializedName("awardCashback")
    var awardCashback: String = ""


    /**
     * These have no SerializedName, so Gson matches them by field name; payload keys that differ
     * leave the defaults.
     */
    var isReviewAble = false
    var offerStatus = 0
    var isClipped = false
    var isSelected = false
    var isSurvey = false

    // Offers are identified by their offerID alone
    override fun equals(obj: Any?): Boolean {
        // Equality looks at offerID alone, so all offers with "" count as equal; hashCode follows
        // the same offerID.
        return obj is Offer &&
                obj.offerID == offerID
    }

    /**
     * Changing offerID while the offer sits in a HashSet or HashMap key strands it under the old
     * hash.
     */
    override fun hashCode(): Int {
        return offerID.hashCode()
    }


    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor
     * and missing keys keep these defaults.
     */
    data class RestrictToMerchant(
        @SerializedName(value = "id", alternate = ["merchantID"])
        var id: Long = 0,
        @SerializedName(value = "name", alternate = ["merchantName"])
        var name: String = "",
        @SerializedName(value = "source_url", alternate = ["logoUrl", "logoImageUrl"])
        var sourceUrl: String = "",
        @SerializedName("orderStatus")
        var orderStatus: String = "",
        @SerializedName("shopMerchantUrl")
        var shopMerchantUrl: String = "",
        @SerializedName("shopMerchantID")
        var shopMerchantID: Int = 0,
        @SerializedName(value = "mediums", alternate = ["eligibleMediums"])
        var mediums: ArrayList<String>? = null
    ) : Serializable {


    }
}

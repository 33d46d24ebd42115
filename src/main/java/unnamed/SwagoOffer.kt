/*
 * A serializable offer model whose restricted-merchant list may hold repeats.
 * getDistinctRestrictToMerchants removes those repeats using MerchantSummary's id-only equality.
 */
package unnamed

import java.io.Serializable

class SwagoOffer : Serializable {
    var merchantName: String? = ""
    var imageUrl: String? = null
    var rectangleImageUrl: String? = null
    var startDate: String? = null
    var expirationDate: String? = null
    var line1: String? = null
    var line2: String? = null
    var line4: String? = null
    var line5: String? = null
    var offerID: Int = 0
    var isFeatured: Boolean = false
    var isAnyReceiptEligible: Boolean = false
    var merchantID: Int = 0
    var isAddedToList = false
    var purchaseQuantity: Int = 0
    var detailUrl: String? = null

    var restrictToMerchants: ArrayList<MerchantSummary>? = null

    /**
     * This keeps the first entry for each merchantID in its original order, and a null list gives
     * an empty list. Each contains call scans the result built so far, so the cost grows
     * quadratically.
     */
    fun getDistinctRestrictToMerchants(): ArrayList<MerchantSummary> {
        val distinctList: ArrayList<MerchantSummary> = ArrayList()
        if (restrictToMerchants != null) {
            for (item in restrictToMerchants!!) {
                if (!distinctList.contains(item)) {
                    distinctList.add(item)
                }
            }
        }
        return distinctList
    }

    class MerchantSummary : Serializable {
        var logoUrl: String? = null
        var merchantName: String? = null
        var merchantID: Int = 0

        /**
         * Equality and hash both use merchantID alone. So two summaries with id 5 but different
         * names or logos count as the same merchant.
         */
        override fun hashCode(): Int {
            return merchantID
        }

        override fun equals(other: Any?): Boolean {
            if (other !is MerchantSummary) {
                return false
            }
            return merchantID == other.merchantID
        }
    }
}

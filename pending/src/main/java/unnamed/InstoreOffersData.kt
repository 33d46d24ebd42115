/*
 * Holds one in-store offer as a mutable data class, with defaults for every property except
 * restrictToMerchants, which callers must always pass.
 */
package unnamed

/**
 * equals, hashCode and copy cover all seventeen properties, so changing a var such as
 * isAddedToList changes equality; merchantName defaults to an empty string, the other text fields
 * to null.
 */
data class InstoreOffersData(var offerID: Int = 0,
                             var merchantID: Int = 0,
                             var merchantName: String? = "",
                             var rectangleImageUrl: String? = null,
                             var imageUrl: String? = null,
                             var isAnyReceiptEligible: Boolean = false,
                             var isFeatured: Boolean = false,
                             var isAddedToList: Boolean = false,
                             var line1: String? = null,
                             var line2: String? = null,
                             var line4: String? = null,
                             var expirationDate: String? = null,
                             var startDate: String? = null,
                             var purchaseQuantity: Int = 0,
                             var restrictToMerchants: List<RestrictedMerchant>,
                             var line5: String? = null,
                             var detailUrl: String? = null)

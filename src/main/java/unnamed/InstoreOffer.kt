/*
 * Holds one in-store offer's display fields, list flags and the merchants offering it.
 */
package unnamed

import java.io.Serializable

/**
 * Every field is var and can be changed in place; Serializable permits Java serialization.
 */
data class InstoreOffer(
    var offerID: Int,
    var imageUrl: String,
    var isAnyReceiptEligible: Boolean,
    var isFeatured: Boolean,
    var isAddedToList: Boolean,
    var merchant: String,
    var title: String,
    var expirationDate: String,
    var offeringMerchants: List<MerchantStore>
) : Serializable

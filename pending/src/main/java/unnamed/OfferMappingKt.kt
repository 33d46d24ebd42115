package unnamed

import com.teltelin.core.networking.model.response.NetworkInstoreOffersResponse

/**
 * Translates the raw [NetworkInstoreOffersResponse.OffersDto] received from the API
 * into the internal domain [InstoreOffersData] model.
 *
 * @return [InstoreOffersData] a model representing the offer's full data.
 */
fun NetworkInstoreOffersResponse.OffersDto.toOffer(): InstoreOffersData {
    // A missing merchant list becomes an empty list, so the summary mapping can map over it
    // without null checks.
    return InstoreOffersData(
        offerId = this.getOfferID(),
        merchantId = this.getMerchantID(),
        merchantName = this.getMerchantName(),
        rectangleImageUrl = this.getRectangleImageUrl(),
        imageUrl = this.getImageUrl(),
        isAnyReceiptEligible = this.isAnyReceiptEligible(),
        isFeatured = this.isFeatured(),
        isAddedToList = this.isAddedToList(),
        line1 = this.getLine1(),
        line2 = this.getLine2(),
        line4 = this.getLine4(),
        expirationDate = this.getExpirationDate(),
        startDate = this.getStartDate(),
        purchaseQuantity = this.getPurchaseQuantity(),
        restrictToMerchants =
            this.getRestrictToMerchants()
                ?.map { it.toRestrictedMerchant() }
                ?: emptyList(),
        line5 = this.getLine5(),
        detailUrl = this.getDetailUrl(),
    )
}

/**
 * Translates a network [NetworkInstoreOffersResponse.OffersDto.RestrictToMerchantsDto]
 * to the domain [RestrictedMerchant] model.
 *
 * @return [RestrictedMerchant] the mapped domain equivalent.
 */
fun NetworkInstoreOffersResponse.OffersDto.RestrictToMerchantsDto.toRestrictedMerchant(): RestrictedMerchant {
    // Missing text fields become empty strings and missing mediums become an empty list. The
    // merchant ID is passed through unchanged.
    return RestrictedMerchant(
        merchantId = getMerchantID(),
        merchantName = getMerchantName() ?: "",
        logoUrl = getLogoUrl() ?: "",
        mediums = this.getMediums() ?: emptyList(),
        orderStatus = this.getOrderStatus() ?: "",
    )
}

/**
 * Maps the comprehensive [InstoreOffersData] into a leaner [InstoreOffer].
 *
 * @return [InstoreOffer] a summarized domain model.
 */
fun InstoreOffersData.toSummary(): InstoreOffer {
    // Only line1 and line4 reach the summary, as title and subtitle. Missing values become empty
    // strings, so the summary holds no null text.
    return InstoreOffer(
        id = offerId,
        imageUrl = imageUrl ?: "",
        isAnyReceiptEligible = this.isAnyReceiptEligible,
        isFeatured = this.isFeatured,
        isAddedToList = this.isAddedToList,
        title = this.line1 ?: "",
        subtitle = this.line4 ?: "",
        expiryDate = this.expirationDate ?: "",
        merchants = this.restrictToMerchants.map { it.toMerchantSummary() },
    )
}

/**
 * Maps a [RestrictedMerchant] to a [MerchantStore] summary model.
 *
 * @return [MerchantStore] the summarized merchant model.
 */
fun RestrictedMerchant.toMerchantSummary(): MerchantStore {
    // Only the ID, name and logo are kept. The mediums and order status are dropped.
    return MerchantStore(
        id = this.merchantId,
        name = this.merchantName,
        logo = this.logoUrl,
    )
}

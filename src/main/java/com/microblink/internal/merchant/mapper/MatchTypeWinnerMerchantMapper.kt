/*
 * Folds a list of merchant votes from different detection sources into one MatchTypeWinner. The
 * first vote seeds name, bannerId and source, and the source of every vote is collected into
 * sourceCollection. The loop then walks the votes in list order, and each vote type copies its own
 * fields onto the running winner. Because each step copies the previous result, a later vote of
 * the same type overwrites an earlier one, so the caller's ordering of the list decides which
 * values survive.
 */
package com.microblink.internal.merchant.mapper

import com.microblink.core.internal.Mapper
import com.microblink.internal.merchant.dto.Merchant

internal class MatchTypeWinnerMerchantMapper : Mapper<Merchant.MatchTypeWinner, List<Merchant>> {

    override fun transform(merchantVotes: List<Merchant>): Merchant.MatchTypeWinner {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one vote.
        val firstMerchant = merchantVotes.first()

        var matchTypeMerchant = Merchant.MatchTypeWinner(
            name = firstMerchant.name,
            bannerId = firstMerchant.bannerId,
            source = firstMerchant.source,
            sourceCollection = merchantVotes.map { it.source }
        )

        for (merchant in merchantVotes) {
            matchTypeMerchant = when (merchant) {
                is Merchant.TaxIdMerchant -> {
                    // State and zip are copied as given, so a null from a tax-id vote replaces any
                    // earlier value.
                    matchTypeMerchant.copy(
                        state = merchant.state,
                        zipCode = merchant.zipCode
                    )
                }

                is Merchant.LogoMerchant -> {
                    // Channel and confidence only overwrite when the logo vote has them, and a
                    // null keeps the current value; the logo confidence lands in
                    // channelConfidence, not confidence.
                    matchTypeMerchant = matchTypeMerchant.copy(
                        channel = merchant.channel ?: matchTypeMerchant.channel,
                        channelConfidence = merchant.confidence ?: matchTypeMerchant.channelConfidence
                    )
                    matchTypeMerchant
                }

                is Merchant.PhoneMerchant -> {
                    // Only channel falls back when null; channelConfidence, store number, address,
                    // mall name and the place fields are taken from the phone vote even when they
                    // are null.
                    matchTypeMerchant = matchTypeMerchant.copy(
                        channel = merchant.channel ?: matchTypeMerchant.channel,
                        channelConfidence = merchant.channelConfidence,
                        storeNumber = merchant.storeNumber,
                        address = merchant.address,
                        mallName = merchant.mallName,
                        yelpId = merchant.yelpId,
                        googleVicinity = merchant.googleVicinity,
                        googlePlaceId = merchant.googlePlaceId,
                        googleFormattedAddress = merchant.googleFormattedAddress
                    )
                    matchTypeMerchant
                }

                is Merchant.CSVMerchant -> {
                    // The CSV vote carries the fuel banner id and name; a null id keeps -1.
                    matchTypeMerchant.copy(
                        merchantMatchBannerIdFuel = merchant.merchantMatchBannerIdFuel ?: matchTypeMerchant.merchantMatchBannerIdFuel,
                        merchantMatchNameIfFuel = merchant.merchantMatchNameIfFuel
                    )
                }

                is Merchant.RawTextBasedLookup -> {
                    // Raw-text and product-lookup votes both write the same confidence field, so
                    // whichever of them comes later in the list wins.
                    matchTypeMerchant.copy(confidence = merchant.confidence)
                }
                is Merchant.ProductLookupMerchant -> {
                    matchTypeMerchant.copy(confidence = merchant.confidence)
                }
                else -> matchTypeMerchant
            }
        }

        return matchTypeMerchant
    }
}

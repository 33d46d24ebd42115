/*
 * Turns a store lookup detection into a PhoneMerchant, returning null when the detection carries
 * no merchant result; the private extension does the field-by-field copy.
 */
package com.microblink.internal.merchant.mapper

import com.microblink.core.internal.Mapper
import com.microblink.internal.merchant.MerchantDetection
import com.microblink.internal.merchant.MerchantResult
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.dto.MerchantAddress

internal class PhoneMerchantMapper : Mapper<Merchant.PhoneMerchant?, MerchantDetection> {
    override fun transform(source: MerchantDetection): Merchant.PhoneMerchant? {
        return source.merchantResult?.mapMerchant()
    }

    private fun MerchantResult.mapMerchant(): Merchant.PhoneMerchant {
        // A missing name becomes an empty string rather than null, and the flat street, city,
        // state, zip and country fields are regrouped into one MerchantAddress, with zip stored as
        // zipCode.
        return Merchant.PhoneMerchant(
            name = name.orEmpty(),
            bannerId = bannerId,
            channel = channel,
            channelConfidence = channelConfidence,
            storeNumber = storeNumber,
            address = MerchantAddress(
                street = street,
                city = city,
                state = state,
                zipCode = zip,
                country = country
            ),
            mallName = mallName,
            yelpId = yelpId,
            googleVicinity = googleVicinity,
            googlePlaceId = googlePlaceId,
            googleFormattedAddress = googleFormattedAddress
        )

    }
}

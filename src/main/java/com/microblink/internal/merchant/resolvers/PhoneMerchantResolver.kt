/*
 * Looks up a store through the merchant lookup process using the phone match, city, state and raw
 * result strings, then maps the returned detection to a PhoneMerchant.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.mapper.PhoneMerchantMapper
import com.microblink.internal.phone.PhoneMatch
import com.microblink.internal.services.lookup.StoreLookupRequest
import com.microblink.internal.services.merchants.MerchantLookupProcess
import java.util.ArrayList

/**
 * Resolver for the Phone Merchant.
 *
 * Executes [Merchant.PhoneMerchant] lookup request, maps the result to the [Merchant] class and returns the merchant.
 */
internal class PhoneMerchantResolver(
    private val phoneMatch: PhoneMatch?,
    private val rawResults: ArrayList<String>?,
    private val city: String?,
    private val state: String?,
    private val merchantLookupProcess: MerchantLookupProcess,
    private val mapper: PhoneMerchantMapper = PhoneMerchantMapper()
) : MerchantResolver<Merchant.PhoneMerchant?> {

    /**
     * With no phone match the request carries a null phone number; the mapper returns null when
     * the detection has no merchant result.
     */
    override fun resolveMerchant(): Merchant.PhoneMerchant? = mapper.transform(
        source = merchantLookupProcess.execute(
            StoreLookupRequest()
                .phoneNumber(phoneMatch?.phoneNumber())
                .city(city)
                .state(state)
                .rawResults(rawResults)
        )
    )
}

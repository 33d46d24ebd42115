/*
 * Builds a TaxIdMerchant holding only name, state and zip; a result without a name yields null,
 * while a null state or zip is passed through.
 */
package com.microblink.internal.merchant.mapper

import com.microblink.core.internal.Mapper
import com.microblink.internal.merchant.MerchantResult
import com.microblink.internal.merchant.dto.Merchant

internal class TaxIdMerchantMapper : Mapper<Merchant.TaxIdMerchant?, MerchantResult> {
    override fun transform(source: MerchantResult): Merchant.TaxIdMerchant? {
        return source.name?.let {
            Merchant.TaxIdMerchant(
                name = it,
                state = source.state,
                zipCode = source.zip
            )
        }
    }
}

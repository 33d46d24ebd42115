/*
 * Resolves a merchant from a tax match. It sends the match's tax ID as an ABN lookup through an
 * ABNRepository built from ABNServiceImpl and an ABNResultMapper holding the sdk and raw results.
 * It then converts any merchant found with TaxIdMerchantMapper.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.core.Timberland
import com.microblink.internal.Sdk
import com.microblink.internal.merchant.ABNResultMapper
import com.microblink.internal.merchant.TaxMatch
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.mapper.TaxIdMerchantMapper
import com.microblink.internal.services.abn.ABNLookupRequest
import com.microblink.internal.services.abn.ABNRepository
import com.microblink.internal.services.abn.ABNServiceImpl

internal class TaxIdMerchantResolver(
    private val sdk: Sdk,
    private val taxMatch: TaxMatch,
    private val rawResults: ArrayList<String>,
    private val mapper: TaxIdMerchantMapper = TaxIdMerchantMapper()
) : MerchantResolver<Merchant.TaxIdMerchant?> {

    override fun resolveMerchant(): Merchant.TaxIdMerchant? {
        val response = ABNRepository(ABNServiceImpl(), ABNResultMapper(sdk, rawResults))
            .executeLookupService(
                ABNLookupRequest(taxMatch.taxId(), "YOUR_ABN_LOOKUP_GUID")
            )
        Timberland.d("merchant detector: store merchant lookup using tax match : Completed")
        // When the response carries no merchant result, this returns null instead of a
        // TaxIdMerchant, even though the completion log above has already been written.
        return response.merchantResult?.let { merchantResult ->
            mapper.transform(merchantResult)
        }
    }
}

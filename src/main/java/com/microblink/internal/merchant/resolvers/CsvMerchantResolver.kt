/*
 * Looks up a merchant by its match name through the legacy merchant manager and wraps it as a
 * CSVMerchant with its banner id and fuel banner id and name. It returns null if the manager finds
 * nothing or the found result has no name.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.LegacyMerchantManager
import com.microblink.internal.merchant.dto.Merchant

/**
 * Resolver for the CSV Merchant.
 */
internal class CsvMerchantResolver(
    private val merchantMatchName: String,
    private val legacyMerchantManager: LegacyMerchantManager = LegacyMerchantManager.getInstance()
) : MerchantResolver<Merchant.CSVMerchant?> {
    override fun resolveMerchant(): Merchant.CSVMerchant? =
        legacyMerchantManager.merchantResult(merchantMatchName)?.let { result ->
            result.name?.let { name ->
                Merchant.CSVMerchant(
                    name = name,
                    bannerId = result.bannerId,
                    merchantMatchBannerIdFuel = result.merchantMatchBannerIdIfFuel,
                    merchantMatchNameIfFuel = result.merchantMatchNameIfFuel
                )
            }
        }
}

/*
 * Refines a MatchTypeWinner with fuel-specific data from the legacy merchant manager.
 * resolveMerchant runs at most one lookup: by name when the winner already has fuel banner data,
 * otherwise by banner id when receipt.fuelTypeFoundInProducts() is true. A found result overwrites
 * the fuel fields, banner id, channel and, unless null, the name; no lookup or no result returns
 * the winner unchanged.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.LegacyMerchantManager
import com.microblink.Receipt
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.utils.log

internal class FuelMerchantResolver(
    private val matchTypeWinner: Merchant.MatchTypeWinner,
    private val legacyMerchantManager: LegacyMerchantManager,
    private val receipt: Receipt
) : MerchantResolver<Merchant.MatchTypeWinner> {

    override fun resolveMerchant(): Merchant.MatchTypeWinner {
        val merchantResult = when {
            // This branch is tested first, so a winner with fuel data never reaches the banner-id
            // lookup, even when the name lookup returns null.
            matchTypeWinner.isFuelMerchant() -> {
                log("Merchant Match Type Winner $matchTypeWinner is a Fuel Merchant")
                legacyMerchantManager.merchantForFuel(matchTypeWinner.name)

            }
            receipt.fuelTypeFoundInProducts() -> {
                log("Merchant Match Type Winner $matchTypeWinner has Fuel Banner Id")
                legacyMerchantManager.merchantBannerIdForFuel(matchTypeWinner.bannerId)
            }
            else -> {
                log("Merchant Match Type Winner $matchTypeWinner is not a Fuel Merchant")
                null
            }
        }

        return merchantResult?.run {
            // Unlike name, bannerId and channel take the looked-up values even when they are null.
            matchTypeWinner.copy(
                name = name ?: matchTypeWinner.name,
                bannerId = bannerId,
                merchantMatchBannerIdFuel = merchantMatchBannerIdIfFuel,
                merchantMatchNameIfFuel = merchantMatchNameIfFuel,
                channel = channel
            )
        } ?: matchTypeWinner
    }

    /**
     * Both a fuel banner id other than -1 and a non-empty fuel name are required; for example an
     * id of 12 with an empty name fails.
     */
    private fun Merchant.MatchTypeWinner.isFuelMerchant() = merchantMatchBannerIdFuel != -1 &&
            !merchantMatchNameIfFuel.isNullOrEmpty()
}

/*
 * Picks one merchant for a receipt from a list of candidate detections. MerchantVoteTeller groups
 * the votes, WinningMerchantResolver picks the winning group, and that group's votes are mapped
 * into a match-type winner. The winner is then passed through FuelMerchantResolver together with
 * the receipt. Null comes back when no group wins or the winning group has no vote list.
 */
package com.microblink.internal.merchant

import com.microblink.LegacyMerchantManager
import com.microblink.Receipt
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.mapper.MatchTypeWinnerMerchantMapper
import com.microblink.internal.merchant.resolvers.FuelMerchantResolver

class DetectedMerchantHandler {

    private fun determineWinningMerchantEntry(
        merchantEntries: List<Merchant>,
    ): Map.Entry<Merchant, List<Merchant>>? {
        val talliedResults = MerchantVoteTeller().vote(merchants = merchantEntries)

        return WinningMerchantResolver().determineWinningMerchantEntry(talliedResults = talliedResults)
    }

    private fun resolveMerchantForFuelPropertiesIfApplicable(
        winningEntry: Map.Entry<Merchant, List<Merchant>?>,
        receipt: Receipt,
    ): Merchant.MatchTypeWinner? {
        // A null vote list stops here with null; otherwise the list is copied before mapping.
        val matchTypeWinnerEntries = winningEntry.value?.toList() ?: return null
        val matchTypeWinner =
            MatchTypeWinnerMerchantMapper().transform(merchantVotes = matchTypeWinnerEntries)

        return FuelMerchantResolver(
            matchTypeWinner = matchTypeWinner,
            legacyMerchantManager = LegacyMerchantManager.getInstance(),
            receipt = receipt,
        ).resolveMerchant()
    }

    fun determineWinningMerchant(
        receipt: Receipt,
        merchantEntries: List<Merchant>,
    ): Merchant.MatchTypeWinner? {
        val winningEntry = determineWinningMerchantEntry(merchantEntries = merchantEntries)
        return if (winningEntry != null) {
            // Fuel resolution runs only when there is a winning entry, and its result is returned
            // unchanged.
            resolveMerchantForFuelPropertiesIfApplicable(
                winningEntry = winningEntry,
                receipt = receipt,
            )
        } else {
            null
        }
    }
}

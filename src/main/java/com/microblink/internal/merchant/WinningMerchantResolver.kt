/*
 * Chooses one bucket from tallied merchant votes. A bucket holding both a phone vote and a logo
 * vote wins at once, with no confidence check. Otherwise the buckets with the most votes are
 * taken: a lone leader wins only if its key passes the confidence rules, and a tie goes to the
 * first valid key in source order. Null comes back for empty input or when no candidate passes.
 */
package com.microblink.internal.merchant

import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.utils.log

@Suppress("MaxLineLength")
class WinningMerchantResolver(
) {
    companion object {
        private const val LOGO_CONFIDENCE_THRESHOLD = 0.5F
        private const val RAW_TEXT_CONFIDENCE_THRESHOLD = 0.5F
    }

    private fun declareWinnerFromTieBreak(talliedResults: List<Map.Entry<Merchant, List<Merchant>>>): Merchant? {
        // Entries are tried in order of their merchant source; the first valid one wins
        for (result in talliedResults.sortedBy { it.key.source }) {
            val merchantWinner = result.key

            if (isValidWinningMerchant(merchant = merchantWinner)) {
                return merchantWinner
            }
        }

        return null
    }

    private fun isValidWinningMerchant(merchant: Merchant): Boolean {
        println(merchant)

        when (merchant) {
            is Merchant.LogoMerchant -> {
                // A missing logo confidence counts as 0 and fails; the check is strict, so a
                // confidence of exactly 0.5 also fails.
                if ((merchant.confidence ?: 0F) > LOGO_CONFIDENCE_THRESHOLD) return true
            }
            is Merchant.RawTextBasedLookup -> {
                if (merchant.confidence > RAW_TEXT_CONFIDENCE_THRESHOLD) return true
            }
            else -> {
                // Any other merchant type, such as a phone match, passes without a confidence
                // check.
                return true
            }
        }

        return false
    }

    private fun merchantWithLogoAndPhoneVote(talliedResults: Map<Merchant, List<Merchant>>): Merchant? {
        // If several buckets qualify, the first in map order wins.
        return talliedResults.entries
            .firstOrNull { entry ->
                entry.value.any { it is Merchant.PhoneMerchant } &&
                    entry.value.any { it is Merchant.LogoMerchant }
            }
            ?.key
    }

    fun determineWinningMerchantEntry(talliedResults: Map<Merchant, List<Merchant>>): Map.Entry<Merchant, List<Merchant>>? {
        if (talliedResults.isEmpty()) return null

        val merchantWithLogoAndPhoneVote = merchantWithLogoAndPhoneVote(talliedResults)

        if (merchantWithLogoAndPhoneVote != null) {
            return talliedResults.entries
                .firstOrNull { it.key == merchantWithLogoAndPhoneVote }
        }

        val voteTallies = talliedResults.values.map { it.size }
        // This is never null here, since empty input has already returned.
        val highestSheBang = voteTallies.maxOrNull()
        val entriesWithACurrentScoreOfSheBang =
            talliedResults.entries.filter { (_, votes) -> votes.size == highestSheBang }

        val winningEntry: Map.Entry<Merchant, List<Merchant>>? = when {
            entriesWithACurrentScoreOfSheBang.size == 1 -> {
                val single = entriesWithACurrentScoreOfSheBang.first().key

                // An invalid lone leader gives null, and lower-voted buckets are not tried; for
                // example, tallies of 3 and 2 where the 3-vote key is a logo at 0.4 confidence
                // yield null.
                single.takeIf { isValidWinningMerchant(merchant = single) }
                    ?.let { winner ->
                        talliedResults.entries.firstOrNull { it.key == winner }
                    }
            }

            else -> {
                declareWinnerFromTieBreak(entriesWithACurrentScoreOfSheBang)
                    ?.let { winner ->
                        talliedResults.entries.firstOrNull { winner == it.key }
                    }
            }
        }
        log("Determined winning entry: $winningEntry")
        return winningEntry
    }
}

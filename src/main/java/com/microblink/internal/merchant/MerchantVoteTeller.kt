/*
 * Groups merchant detections into vote buckets. Inputs are first ordered by source; each one then
 * joins the first bucket whose key matches it by banner id or by name, or else starts a new bucket
 * keyed by itself. A bucket's key is therefore its earliest-sorted vote, and buckets keep
 * insertion order, which later first-match lookups depend on.
 */
package com.microblink.internal.merchant

import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.utils.log

class MerchantVoteTeller {

    private fun isSameMerchant(thisMerchant: Merchant, otherMerchant: Merchant): Boolean {
        // Banner ids match only when they are equal and neither is -1, so two missing ids never
        // match.
        val isMatchByBanner =
            thisMerchant.bannerId == otherMerchant.bannerId && (thisMerchant.bannerId != -1 && otherMerchant.bannerId != -1)
        // Containment is case-insensitive and checked both ways, so "Shell" and "shell oil" match;
        // an empty name matches every merchant.
        val isMatchByName = thisMerchant.name.contains(otherMerchant.name, true) ||
            otherMerchant.name.contains(thisMerchant.name, true)

        return isMatchByBanner || isMatchByName
    }

    private fun tallyMerchant(
        totalVoteTally: MutableMap<Merchant, MutableList<Merchant>>,
        vote: Merchant,
    ) {
        // Find if there is a merchant already added that matches the criteria
        val existingMerchant = totalVoteTally.keys.find { existingKey ->
            isSameMerchant(existingKey, vote)
        }

        // Add the vote to the list of the matching merchant, or start a new entry for it
        val currentList = totalVoteTally[existingMerchant]
        // A null existingMerchant reads back null from the map, so an unmatched vote starts a new
        // bucket.
        if (currentList != null) {
            currentList.add(vote)
        } else {
            totalVoteTally[vote] = mutableListOf(vote)
        }
    }

    fun vote(merchants: List<Merchant>): Map<Merchant, List<Merchant>> {
        val totalVoteTally = mutableMapOf<Merchant, MutableList<Merchant>>()
        println("Vote teller input list: $merchants")

        val sorted = merchants.sortedBy { merchant -> merchant.source.ordinal }
        println("Vote teller sorted list output: $sorted")

        sorted.forEach { vote ->
            log("Vote being tallied for merchant: $vote")
            tallyMerchant(totalVoteTally, vote)
            log("totalVoteTally $totalVoteTally after vote for merchant $vote")
        }

        return totalVoteTally
    }
}

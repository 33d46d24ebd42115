/*
 * Keeps one MutableStateFlow per kind of merchant match. Each flow starts at null and can be
 * observed or read as a snapshot. The value accessors read the current value without suspending.
 * asList builds on them to gather every match that is set at the time of the call. The properties
 * are vars, so a whole flow can be swapped out, and the accessors then read from the new flow.
 */
package com.microblink.internal.merchant.dto

import kotlinx.coroutines.flow.MutableStateFlow

data class MerchantStore(
    var matchTypeWinner: MutableStateFlow<Merchant.MatchTypeWinner?> = MutableStateFlow(null),
    var logoMerchant: MutableStateFlow<Merchant.LogoMerchant?> = MutableStateFlow(null),
    var taxIdMerchant: MutableStateFlow<Merchant.TaxIdMerchant?> = MutableStateFlow(null),
    var phoneMerchant: MutableStateFlow<Merchant.PhoneMerchant?> = MutableStateFlow(null),
    var csvMerchant: MutableStateFlow<Merchant.CSVMerchant?> = MutableStateFlow(null),
    var rawTextBasedLookup: MutableStateFlow<Merchant.RawTextBasedLookup?> = MutableStateFlow(null),
    var productLookupMerchant: MutableStateFlow<Merchant.ProductLookupMerchant?> = MutableStateFlow(null),
    var longTailMerchant: MutableStateFlow<Merchant.LongTailMerchant?> = MutableStateFlow(null)
) {
    // matchTypeWinner is deliberately not part of the list
    fun asList(): List<Merchant> {
        // The list is rebuilt on each call in a fixed order of logo, tax id, phone, CSV, raw text,
        // product lookup and long tail, and null slots are skipped. So it holds from zero to seven
        // entries: with only phone and CSV set, the result is [phone, CSV].
        return mutableListOf<Merchant>().apply {
            logoMerchantValue()?.let(::add)
            taxIdMerchantValue()?.let(::add)
            phoneMerchantValue()?.let(::add)
            csvMerchantValue()?.let(::add)
            rawTextBasedLookupValue()?.let(::add)
            productLookupMerchantValue()?.let(::add)
            longTailMerchantValue()?.let(::add)
        }
    }

    /**
     * Reads the flow's current value once. Later emissions do not change what this call returned.
     */
    fun csvMerchantValue(): Merchant.CSVMerchant? = csvMerchant.value

    fun logoMerchantValue(): Merchant.LogoMerchant? = logoMerchant.value

    fun longTailMerchantValue(): Merchant.LongTailMerchant? = longTailMerchant.value

    /**
     * Reading this accessor is the only way to get the winner, since asList leaves it out.
     */
    fun matchTypeWinnerValue(): Merchant.MatchTypeWinner? = matchTypeWinner.value

    fun phoneMerchantValue(): Merchant.PhoneMerchant? = phoneMerchant.value

    fun productLookupMerchantValue(): Merchant.ProductLookupMerchant? = productLookupMerchant.value

    fun rawTextBasedLookupValue(): Merchant.RawTextBasedLookup? = rawTextBasedLookup.value

    fun taxIdMerchantValue(): Merchant.TaxIdMerchant? = taxIdMerchant.value
}

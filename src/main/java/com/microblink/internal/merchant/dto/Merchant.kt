/*
 * Describes a merchant found by one of several lookups as a sealed hierarchy, so a `when` over
 * `Merchant` must cover every subclass. Each subclass fixes its `MerchantSource` in the base
 * constructor call and holds only the fields that lookup gives. `MatchTypeWinner` alone takes the
 * source as a parameter and carries the fields of all the other subclasses together.
 */
package com.microblink.internal.merchant.dto

sealed class Merchant(
    open val name: String,
    open val bannerId: Int = INVALID_BANNER_ID,
    open val source: MerchantSource
) {
    companion object {
        /**
         * Default `bannerId` when no banner is known. `TaxIdMerchant` and `LongTailMerchant`
         * cannot set a banner, so theirs is always -1.
         */
        const val INVALID_BANNER_ID = -1
    }

    /**
     * Source is always `PHONE`. The location fields stay null and `channelConfidence` stays 0
     * unless the caller supplies them.
     */
    data class PhoneMerchant(
        override val name: String,
        override val bannerId: Int = INVALID_BANNER_ID,
        val channel: String? = null,
        val channelConfidence: Float = 0f,
        val storeNumber: Int? = null,
        val address: MerchantAddress? = null,
        val mallName: String? = null,
        val yelpId: String? = null,
        val googleVicinity: String? = null,
        val googlePlaceId: String? = null,
        val googleFormattedAddress: String? = null
    ) : Merchant(name, bannerId, MerchantSource.PHONE)

    /**
     * The two fuel fields are nullable and default to null, unlike their non-null `-1` default in
     * `MatchTypeWinner`.
     */
    data class CSVMerchant(
        override val name: String,
        override val bannerId: Int = INVALID_BANNER_ID,
        val merchantMatchBannerIdFuel: Int? = null,
        val merchantMatchNameIfFuel: String? = null
    ) : Merchant(name, bannerId, MerchantSource.CSV)

    /**
     * Passes `source` by name so the base `bannerId` default applies. The source is `ABN`.
     */
    data class TaxIdMerchant(
        override val name: String,
        val state: String? = null,
        val zipCode: String? = null
    ) : Merchant(name, source = MerchantSource.ABN)

    /**
     * Has only a name. The source is always `LONG_TAIL_MERCHANT_LOOKUP`.
     */
    data class LongTailMerchant(
        override val name: String
    ) : Merchant(name, source = MerchantSource.LONG_TAIL_MERCHANT_LOOKUP)

    /**
     * `confidence` is nullable here, while the product and raw-text lookups default it to 0.
     */
    data class LogoMerchant(
        override val name: String,
        val channel: String? = null,
        override val bannerId: Int = INVALID_BANNER_ID,
        val confidence: Float? = null
    ) : Merchant(name, bannerId, MerchantSource.LOGO)

    data class ProductLookupMerchant(
        override val name: String,
        override val bannerId: Int = INVALID_BANNER_ID,
        val confidence: Float = 0f
    ) : Merchant(name, bannerId, MerchantSource.PRODUCT_LOOKUP_MERCHANT)

    data class RawTextBasedLookup(
        override val name: String,
        override val bannerId: Int = INVALID_BANNER_ID,
        val confidence: Float = 0f
    ) : Merchant(name, bannerId, MerchantSource.RAW_TEXT_RETAILER)

    /**
     * `source` is supplied by the caller rather than fixed. `sourceCollection` defaults to empty
     * when no sources are listed.
     */
    data class MatchTypeWinner(
        override val name: String,
        override val bannerId: Int = INVALID_BANNER_ID,
        override val source: MerchantSource,
        val merchantMatchBannerIdFuel: Int = -1,
        val merchantMatchNameIfFuel: String? = null,
        val channel: String? = null,
        val channelConfidence: Float = 0f,
        val storeNumber: Int?= null,
        val address: MerchantAddress? = null,
        val mallName: String? = null,
        val yelpId: String? = null,
        val googleVicinity: String? = null,
        val googlePlaceId: String? = null,
        val googleFormattedAddress: String? = null,
        val state: String? = null,
        val zipCode: String? = null,
        val confidence: Float = 0f,
        val sourceCollection: List<MerchantSource> = emptyList()
    ) : Merchant(name, bannerId, source)
}

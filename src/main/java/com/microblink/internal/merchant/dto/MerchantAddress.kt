/*
 * Holds the optional parts of a postal address and joins them into one display string, in the
 * order street, city, state, zip code, country.
 */
package com.microblink.internal.merchant.dto

data class MerchantAddress(
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val country: String? = null
) {
    fun toFormattedAddress(): String {
        val sb = StringBuilder()
        this.street?.let {
            sb.append(it)
        }
        // A space follows every slot whether or not the field is set, so the result always has
        // four separators: only city "Paris" gives " Paris   ".
        sb.append(" ")
        this.city?.let {
            sb.append(it)
        }
        sb.append(" ")
        this.state?.let {
            sb.append(it)
        }
        sb.append(" ")
        this.zipCode?.let {
            sb.append(it)
        }
        sb.append(" ")
        this.country?.let {
            sb.append(it)
        }
        return sb.toString()
    }
}

/*
 * Gson fills these classes from a response holding a success flag and a list of swagup entries,
 * matching each property to its SerializedName key; keys missing from the JSON leave their
 * properties null.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkSwagUpDataResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("swagups")
    val swagups: List<Swagup>? = null
) {
    /**
     * One list entry: only id is numeric, while amount and expires arrive as plain strings.
     */
    data class Swagup(
        @SerializedName("expires")
        val expires: String? = null,
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("terms")
        val terms: String? = null,
        @SerializedName("ctacopy")
        val ctacopy: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("ctalink")
        val ctalink: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("swaguptype")
        val swaguptype: String? = null
    )
}

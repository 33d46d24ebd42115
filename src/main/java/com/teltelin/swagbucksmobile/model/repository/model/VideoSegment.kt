/*
 * Carries one watched video segment for Gson to read or write. It holds the viewer's engagement
 * code, a transaction id and per-network ad fill and unfill counts. sig and token sit outside the
 * constructor and are set afterwards, so they stay null unless assigned.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import com.google.gson.annotations.SerializedName

class VideoSegment(
    @SerializedName("engagement") val engagement: Int,
    @SerializedName("transactionid") val transactionId: Long,
    @SerializedName("addata") val adData: Array<AdData>
) {
    @SerializedName("sig")
    var sig: String? = null

    @SerializedName("token")
    var token: String? = null

    class AdData(
        @SerializedName("networkID") val networkId: Int,
        @SerializedName("fills") val fills: Int,
        @SerializedName("unfills") val unfills: Int
    )

    object AddFill_TYPE {
        const val ADFILLS_TYPE_ZERO = 0
        const val ADFILLS_TYPE_ONE = 1
    }

    object NETWORK_ID {
        const val NCRAVE = 7
    }

    /**
     * The engagement constructor argument takes one of these codes, with 0 meaning no interaction.
     */
    object ENGAGEMENT {
        const val NO_INTERACTION = 0
        const val LIKED = 1
        const val DISLIKED = 2
    }
}

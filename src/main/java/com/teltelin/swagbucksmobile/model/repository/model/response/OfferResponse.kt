package com.teltelin.swagbucksmobile.model.repository.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.common.GeneralResponse

import kotlinx.parcelize.Parcelize

/**
 * The fields are constructor properties, which Parcelize writes; each has a default, so Gson and
 * Java still build it empty.
 */
@Parcelize
class OfferResponse(
    var totalCount: Int = 0,
    var responseCode: Int = 0,
    var offers: List<OffersBean>? = null
) : GeneralResponse(), Parcelable {

    /**
     * The fields are constructor properties, which Parcelize writes; each has a default, so Gson
     * and Java still build it empty.
     */
    @Parcelize
    class OffersBean(
        var header: String? = null,
        var subHeader: String? = null,
        var image: String? = null,
        /**
         * Fields without SerializedName bind to JSON keys spelled exactly like the property, so
         * renaming one breaks parsing.
         */
        var payoutAmount: Int = 0,
        var placementID: Int = 0,
        var endDate: Long = 0,
        var startDate: Long = 0,
        var payout: Int = 0,

        @SerializedName("goals")
        var goals: List<DiscoverOfferGoal>? = null,

        @SerializedName("enabled")
        var isEnabled: Boolean = false,
        var linkOutOfApp: String? = null,
        var link: String? = null,
        var thingsToKnow: List<String>? = null,
        var disclaimer: String? = null
    ) : Parcelable

    @Parcelize
    class DiscoverOfferGoal(
        /**
         * Nullable so a missing key stays null instead of reading as false.
         */
        var isCompleted: Boolean? = null,
        var payout: Int = 0,
        /**
         * Empty-string defaults apply when the key is absent, but an explicit JSON null replaces
         * them.
         */
        var formattedPayout: String? = "",
        var description: String? = ""
    ) : Parcelable
}

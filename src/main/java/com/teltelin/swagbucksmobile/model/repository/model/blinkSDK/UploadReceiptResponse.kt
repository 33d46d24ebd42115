/*
 * Maps the receipt upload reply, which adds a data block to the fields of GeneralResponse. Data
 * sorts offers into buckets by review state, and each bucket is a ReceiptStatus that holds award
 * totals and its Offer list. A bucket the payload omits stays null.
 */
package com.teltelin.swagbucksmobile.model.repository.model.blinkSDK

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response.Offer
import java.io.Serializable

class UploadReceiptResponse : GeneralResponse(), Serializable {
    /**
     * This annotation binds the data property declared below it to the "data" key.
     */
    @SerializedName("data")

    var data: Data? = null

    inner class Data : Serializable {
        @Expose
        @SerializedName("pending")
        var pending: ReceiptStatus? = null

        /**
         * The key is "awardPending", but the Kotlin name is confirmedAndAwardPending.
         */
        @Expose
        @SerializedName("awardPending")
        var confirmedAndAwardPending: ReceiptStatus? = null

        @Expose
        @SerializedName("confirmed")
        var confirmed: ReceiptStatus? = null

        @Expose
        @SerializedName("rejected")
        var rejected: ReceiptStatus? = null

        @Expose
        @SerializedName("manualReview")
        var manualReview: ReceiptStatus? = null

        @Expose
        @SerializedName("manualReviewandrejected")
        var manualReviewandrejected: ReceiptStatus? = null
    }

    inner class ReceiptStatus : Serializable {


        /**
         * Totals are kept as the strings sent, with no numeric parsing here.
         */
        @SerializedName("totalAward")
        var totalAward: String = ""

        @SerializedName("totalAwardCashback")
        var totalAwardCashback: String = ""

        /**
         * Each entry is a full Offer, so its alternate-key bindings and offerID-based equality
         * apply here too.
         */
        @SerializedName("offers")
        var offers: ArrayList<Offer> = ArrayList()
    }
}

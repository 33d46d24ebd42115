/*
 * Gson-mapped product record; productJson and isSuccess have no serialized name, so Gson matches
 * them by field name and keeps their empty and false defaults when absent.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InMarketProduct : Serializable {
    @SerializedName("product_id")
    var productId: Long = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("image")
    var image: String = ""

    var productJson: String = ""
    var isSuccess: Boolean = false
}

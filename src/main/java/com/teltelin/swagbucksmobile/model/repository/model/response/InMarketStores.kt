/*
 * Gson-mapped store record whose fields keep their zero or empty defaults when the JSON omits
 * them; storeJSON has no serialized name, so Gson matches it by its field name.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InMarketStores : Serializable {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("lat")
    var lat: Float = 0f

    @SerializedName("lon")
    var lon: Float = 0f

    @SerializedName("name")
    var name: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("zip")
    var zip: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("logo")
    var logo: String = ""

    var storeJSON: String = ""
}

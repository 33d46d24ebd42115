/*
 * Carries a token and a phone number for a PIN request, serialized under the keys token and phone.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.annotations.SerializedName

data class PhonePinRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("phone")
    val phoneNumber: String
) : Request {

    /**
     * Returns the Request interface's default result unchanged.
     */
    override fun getMapFormUrlEncodedRequest(): Map<String, String>? {
        return super.getMapFormUrlEncodedRequest()
    }

}

/*
 * Gson payload carrying a rated flag, serialized under the key "rated", plus a nullable token and
 * a signature.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

class RateAppRequest {
    @SerializedName("rated")
    var isRated = false
    var token: String? = null
    var signature = ""
}

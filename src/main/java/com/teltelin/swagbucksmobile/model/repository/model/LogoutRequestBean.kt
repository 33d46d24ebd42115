package com.teltelin.swagbucksmobile.model.repository.model

import com.google.gson.annotations.SerializedName

/**
 * The logout call (apm-2), sent form-encoded: the session token to end.
 */
class LogoutRequestBean {
    @SerializedName("token")
    var token: String? = null
}

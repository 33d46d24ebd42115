/*
 * Reports whether mobile verification or reverification is required and gives an optional URL for
 * it. Reverification reads the snake_case key require_reverification, unlike the camelCase keys
 * beside it.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import java.io.Serializable

data class InStoreMobileVerification(
    @SerializedName("requiresVerification")
    val requiresVerification:Boolean,
    @SerializedName("require_reverification")
    val requireReverification: Boolean,
    @SerializedName("verificationUrl")
    val verificationUrl: String?
):GeneralResponse(),Serializable

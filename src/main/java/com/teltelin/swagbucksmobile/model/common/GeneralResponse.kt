/*
 * Holds the reply fields that server responses share, read from JSON by Gson; other response
 * classes extend it to inherit them.
 */
package com.teltelin.swagbucksmobile.model.common

import com.google.gson.annotations.SerializedName
import androidx.room.Ignore

/**
 * Contains basic server response fields
 */
open class GeneralResponse {

    @SerializedName("success")
    var isSuccess: Boolean = false


    @Ignore
    @SerializedName("errors")
    var errors: Array<String> = arrayOf()


    @Ignore
    @SerializedName("message")
    var message: String? = null

    @Ignore
    @SerializedName("status")
    open var status: Int = 0

    @SerializedName("errorCode")
    var errorCodes: Int = 0
    var httpStatus: Int = 0

}

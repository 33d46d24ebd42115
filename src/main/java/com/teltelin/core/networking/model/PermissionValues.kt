/*
 * Permission states sent in a request body. location defaults to "off", the other values default
 * to null, and two fields use snake_case JSON names.
 */
package com.teltelin.core.networking.model

import com.google.gson.annotations.SerializedName

data class PermissionValues(
    val location: String? = "off",
    @SerializedName("precise_location") val preciseLocation: Boolean?  = null,
    val camera: Boolean?  = null,
    val notifications: Boolean? = null,
    @SerializedName("app_usage") val appUsage: Boolean? = null,
)

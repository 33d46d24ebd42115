/*
 * Describes permission states for Gson: location is a string mode defaulting to "off", and the
 * other permissions are nullable flags.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Nullable

/**
 * Properties without SerializedName use their own names as JSON keys, so renaming them changes the
 * wire format.
 */
data class PermissionValues(
    @Nullable
    val location: String? = "off",
    @Nullable
    @SerializedName("precise_location")
    val preciseLocation: Boolean? = null,
    @Nullable
    val camera: Boolean? = null,
    @Nullable
    val notifications: Boolean? = null,
    @Nullable
    val accessibility: Boolean? = null,
    @Nullable
    @SerializedName("draw_over")
    val drawOver: Boolean? = null,
    @Nullable
    @SerializedName("app_usage")
    val appUsage: Boolean? = null
)

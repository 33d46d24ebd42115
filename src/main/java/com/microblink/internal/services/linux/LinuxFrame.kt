/*
 * Holds one captured frame's bitmap together with receipt, frame, banner, country and app
 * metadata, and serializes that metadata to JSON through the shared Gson instance.
 */
package com.microblink.internal.services.linux

import android.graphics.Bitmap
import com.microblink.core.Timberland
import com.microblink.core.internal.SerializationUtils

data class LinuxFrame(
    @Transient
    @get:JvmName("bitmap")
    val bitmap: Bitmap,
    @get:JvmName("blinkReceiptId")
    @com.google.gson.annotations.SerializedName("blinkReceiptId")
    val blinkReceiptId: String,
    @get:JvmName("index")
    @com.google.gson.annotations.SerializedName("frameIdx")
    val index: Int,
    @get:JvmName("googleVision")
    @com.google.gson.annotations.SerializedName("googleVision")
    val googleVision: Int,
    @get:JvmName("bannerId")
    @com.google.gson.annotations.SerializedName("bannerId")
    val bannerId: Int,
    @get:JvmName("countryCode")
    @com.google.gson.annotations.SerializedName("countryCode")
    val countryCode: String,
    @get:JvmName("packageName")
    @com.google.gson.annotations.SerializedName("packageName")
    val packageName: String,
    @get:JvmName("versionName")
    @com.google.gson.annotations.SerializedName("versionName")
    val versionName: String
) {
    fun toJson(): String {
        // Any Throwable thrown during serialization is logged and its toString() is returned in
        // place of JSON. The method never throws, but callers can't tell an error string from
        // valid output by its type.
        return try {
            SerializationUtils.gson.toJson(this)
        } catch (throwable: Throwable) {
            Timberland.e(throwable)
            throwable.toString()
        }
    }
}

package com.microblink.camera.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.microblink.Media
import com.microblink.core.ScanResults
import kotlinx.parcelize.Parcelize

/**
 * Sealed class containing all possible results of the camera recording.
 */
@Keep
sealed class CameraRecognizerResults : Parcelable {

    /**
     * Successful result of the camera recording.
     * Contains the scan results and the media.
     */
    @Keep
    @Parcelize
    data class Success(
        @get:JvmName("scanResults")
        val results: ScanResults?,
        @get:JvmName("media")
        val media: Media?
    ) : CameraRecognizerResults()

    /**
     * Exception result of the camera recording.
     * Contains the exception that ended the camera recording.
     */
    @Keep
    @Parcelize
    data class Exception(@get:JvmName("exception") val exception: Throwable) :
        CameraRecognizerResults()

    /**
     * Cancelled result of the camera recording.
     */
    @Keep
    @Parcelize
    object Cancelled : CameraRecognizerResults()
}

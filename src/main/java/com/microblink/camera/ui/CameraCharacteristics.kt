/*
 * Holds the camera screen settings that travel to the recognizer activity inside a Parcel. Because
 * the constructor is private, instances come from the nested Builder. Each Builder setter stores
 * one value and returns the same Builder, and build() copies every stored value into a new
 * instance. The JvmName annotations give Java callers plain accessor names, and
 * scanCharacteristics is exposed to Java as receiptCharacteristics().
 */
package com.microblink.camera.ui

import android.graphics.RectF
import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.android.parcel.Parcelize

@Parcelize
public class CameraCharacteristics private constructor(
    @get:JvmName("scanRegion")
    val scanRegion: RectF = DEFAULT_SCAN_REGION,

    @get:JvmName("enableCameraPermissionHandling")
    val enableCameraPermissionHandling: Boolean = true,

    @StyleRes
    @get:JvmName("style")
    val style: Int = R.style.BlinkRecognizerStyle,

    @get:JvmName("receiptCharacteristics")
    val scanCharacteristics: ScanCharacteristics,

    @get:JvmName("tooltipCharacteristics")
    val tooltipCharacteristics: TooltipCharacteristics,

    @get:JvmName("previousFrameOverlayPercentage")
    val previousFrameOverlayPercentage: Float
) : Parcelable {

    public class Builder {

        /**
         * No Builder method assigns this, so every built instance carries DEFAULT_SCAN_REGION.
         */
        private var scanRegion: RectF = DEFAULT_SCAN_REGION

        /**
         * This starts as false, unlike the constructor default of true, and build() always passes
         * it through, so permission handling stays off unless cameraPermission(true) is called.
         * Passing null to cameraPermission makes build() throw NullPointerException.
         */
        private var enableCameraPermissionHandling: Boolean? = false

        private var style: Int = R.style.BlinkRecognizerStyle

        private var tooltipCharacteristics: TooltipCharacteristics =
            TooltipCharacteristics.Builder().build()

        private var scanCharacteristics: ScanCharacteristics =
            ScanCharacteristics.Builder().build()

        /**
         * The value is stored as given, with no range check.
         */
        private var previousFrameOverlayPercentage: Float = 0.1f

        public fun cameraPermission(enableCameraPermissionHandling: Boolean?): Builder = apply {
            this.enableCameraPermissionHandling = enableCameraPermissionHandling
        }

        public fun style(style: Int): Builder = apply {
            this.style = style
        }

        public fun tooltipCharacteristics(tooltipCharacteristics: TooltipCharacteristics): Builder =
            apply {
                this.tooltipCharacteristics = tooltipCharacteristics
            }

        public fun scanCharacteristics(scanCharacteristics: ScanCharacteristics): Builder = apply {
            this.scanCharacteristics = scanCharacteristics
        }

        public fun previousFrameOverlayPercentage(previousFrameOverlayPercentage: Float): Builder = apply {
            this.previousFrameOverlayPercentage = previousFrameOverlayPercentage
        }

        public fun build(): CameraCharacteristics =
            CameraCharacteristics(
                scanRegion = scanRegion,
                enableCameraPermissionHandling = enableCameraPermissionHandling!!,
                style = style,
                scanCharacteristics = scanCharacteristics,
                tooltipCharacteristics = tooltipCharacteristics,
                previousFrameOverlayPercentage = previousFrameOverlayPercentage
            )
    }

    public companion object {

        @JvmStatic
        @get:JvmName("DEFAULT_SCAN_REGION")
        val DEFAULT_SCAN_REGION = RectF(0.05f, 0.1f, 0.95f, 0.8f)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}

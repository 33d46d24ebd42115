/*
 * Holds the scan screen's whole visible state in one immutable value: six button models, image
 * slots, view visibilities, an animation choice and tooltip flags. Because it is a data class, a
 * changed state comes from copy() with the new fields, and equality compares every field.
 */
package com.microblink.camera.ui.internal

import android.graphics.Bitmap
import android.view.View
import com.microblink.BitmapResult

/**
 * A default instance has the progress bar and capturing overlay at View.GONE, no images, animation
 * NONE and every flag false.
 */
internal data class ScanUIModel(
    val captureButton: ButtonDomainModel = ButtonDomainModel(),
    val confirmImageButton: ButtonDomainModel = ButtonDomainModel(),
    val retakeButton: ButtonDomainModel = ButtonDomainModel(),
    val exitScanButton: ButtonDomainModel = ButtonDomainModel(),
    val finishScanButton: ButtonDomainModel = ButtonDomainModel(),
    val torchButton: ButtonDomainModel = ButtonDomainModel(),
    val lastConfirmedImage: Bitmap? = null,
    val pendingBitmap: Bitmap? = null,
    val progressBarVisibility: Int = View.GONE,
    val imageAnimation: ImageAnimation = ImageAnimation.NONE,
    val displayInitialTooltip: Boolean = false,
    val displayStartNewImageImageHereTooltip: Boolean = false,
    val displayHintGuideline: Boolean = false,
    val displayAddMorePhotosTooltip: Boolean = false,
    val displayMissingDataTooltip: Boolean = false,
    val displayBlurryTooltip: Boolean = false,
    val displayMissingDataLoading: Boolean = false,
    val capturingOverlayVisibility: Int = View.GONE,
    val scanFrameActivated: Boolean = false,
    val confirmedBitmap: BitmapResult? = null,
)

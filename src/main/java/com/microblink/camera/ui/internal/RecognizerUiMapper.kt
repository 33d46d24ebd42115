/*
 * Turns a RecognizerState snapshot into a ScanUIModel that says which scan buttons are shown,
 * enabled and highlighted, which images are displayed and which hint tooltips appear. map reads
 * the UI state, the frames-scanned count and the characteristic list, then builds a full model for
 * the current UI state. Tooltip decisions go through the private threshold helpers, each gated by
 * displayTooltips and a positive configured count. In the captured-frame branch,
 * highestPriorityTooltip narrows the blurry, add-photos and missing-data hints to at most one. The
 * class holds only immutable settings, so map can be called for every emission in any order.
 */
package com.microblink.camera.ui.internal

import android.view.View

/**
 * A count of zero or less turns its hint off, because every helper requires it to be positive;
 * displayTooltips set to false suppresses every tooltip, and the missing-data hint also needs
 * displayDataMissingTooltip set to true.
 */
class RecognizerUiMapper(
    private val maxNumberOfImagesToShowAlignHint: Int,
    private val maxNumberOfImagesToShowLongReceiptMultiplePhotosHint: Int,
    private val maxNumberOfImagesToShowLongReceiptAddPhotosHint: Int,
    private val minNumberOfImagesToShowDataMissing: Int,
    private val displayDataMissingTooltip: Boolean = false,
    private val displayTooltips: Boolean = true
) {

    private companion object {
        /**
         * Declaration order is the priority: highestPriorityTooltip sorts by ordinal and takes the
         * first entry, so BLURRY beats LONG_RECEIPT_ADD_PHOTOS, which beats MISSNG_DATA.
         */
        enum class TooltipPriority {
            BLURRY,
            LONG_RECEIPT_ADD_PHOTOS,
            MISSNG_DATA
        }

        private const val FINISH_SCAN_ENABLED_THRESHOLD = 1
    }

    /**
     * The result depends only on the snapshot passed in and the constructor settings.
     */
    internal fun map(recognizerState: RecognizerState): ScanUIModel {

        logRecognizerUIDebug("viewState emission: ${recognizerState.scanUIState.value}")

        // last confirmed frame
        val lastConfirmedImage = recognizerState.lastConfirmedBitmap
        // Every tooltip threshold below is compared against this count.
        val framesScanned = recognizerState.scanSessionState.value.framesScanned

        val scanCharacteristicList = recognizerState.scanCharacteristic.value
        // An empty list counts as not everything scanned, so the confirm button is not highlighted
        // before any characteristic is reported.
        val isEverythingScanned = scanCharacteristicList.isNotEmpty() && scanCharacteristicList.all { it.isFound }

        // Each branch rebuilds the whole model. CapturingFrame keeps capture visible but disabled
        // and shows the progress bar. FinishedScan takes its images from
        // recognizerState.currentImage, so pendingBitmap is null when there is no current image.
        // NoCameraPermission and any other state fall back to a default ScanUIModel().
        return when (val uiState = recognizerState.scanUIState.value) {
            // Live preview: only capture, torch and exit are usable; the rotate hint is evaluated
            // only here.
            ScanUIState.Scanning -> ScanUIModel(
                captureButton = ButtonDomainModel(isActivated = true, isEnabled = true, visibility = View.VISIBLE),
                finishScanButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                retakeButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                torchButton = ButtonDomainModel(isEnabled = true, visibility = View.VISIBLE),
                exitScanButton = ButtonDomainModel(isEnabled = true, visibility = View.VISIBLE),
                lastConfirmedImage = lastConfirmedImage,
                displayStartNewImageImageHereTooltip = displayStartPhotoHereTooltip(framesScanned),
                displayInitialTooltip = displayLongReceiptMultiplePhotosTooltip(framesScanned)
            )

            is ScanUIState.CapturingFrame -> ScanUIModel(
                captureButton = ButtonDomainModel(isActivated = true, isEnabled = false, visibility = View.VISIBLE),
                finishScanButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                retakeButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                torchButton = ButtonDomainModel(isEnabled = true, visibility = View.VISIBLE),
                exitScanButton = ButtonDomainModel(isEnabled = true, visibility = View.VISIBLE),
                lastConfirmedImage = lastConfirmedImage,
                pendingBitmap = null,
                displayStartNewImageImageHereTooltip = displayStartPhotoHereTooltip(framesScanned),
                progressBarVisibility = View.VISIBLE
            )

            is ScanUIState.CapturedFrame -> {
                // Null when no candidate tooltip applies, in which case all three tooltip flags
                // below are false.
                val showTooltip = highestPriorityTooltip(framesScanned, uiState.blurry, recognizerState)
                // Only a blurry capture can produce BLURRY, and BLURRY then always wins.
                val isBlurry = showTooltip == TooltipPriority.BLURRY
                // Because isBlurry must already be false, this reduces to: no blurry or
                // missing-data tooltip, and at least one characteristic unfound or none reported.
                // Example: the add-photos tooltip with one item unfound gives true; with all items
                // found it gives false, and the confirm button is highlighted instead.
                val displayFinishScanButton = !isBlurry && showTooltip != TooltipPriority.MISSNG_DATA && (isBlurry || !isEverythingScanned)
                // After a capture, the capture, torch and exit buttons are hidden. Retake is
                // highlighted for a blurry frame and confirm is highlighted when every
                // characteristic is found.
                ScanUIModel(
                    captureButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                    finishScanButton = ButtonDomainModel(
                        isActivated = displayFinishScanButton,
                        isEnabled = true,
                        visibility = View.VISIBLE
                    ),
                    retakeButton = ButtonDomainModel(
                        isActivated = isBlurry,
                        isEnabled = true,
                        visibility = View.VISIBLE
                    ),
                    torchButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                    confirmImageButton = ButtonDomainModel(
                        isActivated = isEverythingScanned,
                        isEnabled = true,
                        visibility = View.VISIBLE
                    ),
                    exitScanButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                    lastConfirmedImage = lastConfirmedImage,
                    pendingBitmap = uiState.bitmap.bitmap(),
                    imageAnimation = ImageAnimation.CAPTURE,
                    displayStartNewImageImageHereTooltip = displayStartPhotoHereTooltip(framesScanned),
                    displayAddMorePhotosTooltip = showTooltip == TooltipPriority.LONG_RECEIPT_ADD_PHOTOS,
                    displayMissingDataTooltip = showTooltip == TooltipPriority.MISSNG_DATA,
                    displayBlurryTooltip = showTooltip == TooltipPriority.BLURRY,
                    displayMissingDataLoading = true
                )
            }

            is ScanUIState.ConfirmingCapturedFrame -> ScanUIModel(
                captureButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                finishScanButton = ButtonDomainModel(
                    isActivated = true,
                    isEnabled = false,
                    visibility = View.VISIBLE
                ),
                retakeButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                torchButton = ButtonDomainModel(
                    isEnabled = true,
                    visibility = View.GONE
                ),
                exitScanButton = ButtonDomainModel(
                    isEnabled = true,
                    visibility = View.GONE
                ),
                lastConfirmedImage = lastConfirmedImage,
                pendingBitmap = uiState.bitmap.bitmap(),
                imageAnimation = ImageAnimation.CONFIRM,
                displayStartNewImageImageHereTooltip = displayStartPhotoHereTooltip(framesScanned),
                confirmedBitmap = uiState.bitmap
            )

            is ScanUIState.FinishedScan -> ScanUIModel(
                captureButton = ButtonDomainModel(isActivated = true, isEnabled = false, visibility = View.VISIBLE),
                finishScanButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                retakeButton = ButtonDomainModel(isEnabled = false, visibility = View.GONE),
                torchButton = ButtonDomainModel(isEnabled = false, visibility = View.VISIBLE),
                confirmImageButton = ButtonDomainModel(isActivated = isEverythingScanned, isEnabled = false, visibility = View.VISIBLE),
                exitScanButton = ButtonDomainModel(isEnabled = false, visibility = View.VISIBLE),
                lastConfirmedImage = lastConfirmedImage,
                pendingBitmap = recognizerState.currentImage?.bitmap(),
                displayStartNewImageImageHereTooltip = displayStartPhotoHereTooltip(framesScanned),
                confirmedBitmap = recognizerState.currentImage
            )

            is ScanUIState.NoCameraPermission -> ScanUIModel()

            else -> ScanUIModel()
        }
    }


    /**
     * Fires only at the exact frame count, not from then on: with a minimum of 2 it shows at 2
     * frames but not at 1 or 3. An empty characteristic list never counts as missing data, because
     * any returns false.
     */
    private fun displayDataMissingTooltip(
        framesScanned: Int,
        state: RecognizerState
    ): Boolean {
        // show the missing data hint when exactly the configured number of frames has been scanned
        val hasMissingData = state.scanCharacteristic.value.any { !it.isFound }
        return hasMissingData &&
                minNumberOfImagesToShowDataMissing > 0 &&
                displayDataMissingTooltip &&
                framesScanned == minNumberOfImagesToShowDataMissing &&
                displayTooltips
    }

    private fun displayLongReceiptAddPhotosTooltip(
        framesScanned: Int
    ): Boolean {
        // Strict comparison: with a limit of 3 the hint shows for 0, 1 and 2 frames and stops at
        // 3.
        return maxNumberOfImagesToShowLongReceiptAddPhotosHint > 0 &&
                // if we have less than X frames scanned, display hint to scan another photo
                framesScanned < maxNumberOfImagesToShowLongReceiptAddPhotosHint &&
                displayTooltips
    }

    //display the hint to rotate and scan the document
    private fun displayLongReceiptMultiplePhotosTooltip(framesScanned: Int): Boolean {
        // Also strict: a limit of 2 shows it for 0 and 1 frames. It is evaluated only in the
        // Scanning branch.
        return maxNumberOfImagesToShowLongReceiptMultiplePhotosHint > 0 &&

                // if we have less than X frames scanned, display hint to rotate and scan the document
                framesScanned < maxNumberOfImagesToShowLongReceiptMultiplePhotosHint &&
                displayTooltips
    }

    // display the hint to start and scan the document
    private fun displayStartPhotoHereTooltip(framesScanned: Int): Boolean {
        // Inclusive, unlike the other two checks: a limit of 2 still shows it at 2 frames and
        // stops at 3.
        return maxNumberOfImagesToShowAlignHint > 0 &&

                // if we have config value for max hints to show then take it into consideration
                framesScanned <= maxNumberOfImagesToShowAlignHint &&
                displayTooltips
    }

    /**
     * Chooses the single tooltip to show after a capture, or null for none.
     */
    private fun highestPriorityTooltip(
        framesScanned: Int,
        isBlurry: Boolean,
        state: RecognizerState
    ): TooltipPriority? {
        // Candidates are added in any order, and the ordinal sort below decides which one wins.
        val priorityTooltipDisplayList = mutableListOf<TooltipPriority>()

        if (displayLongReceiptAddPhotosTooltip(framesScanned = framesScanned)) {
            priorityTooltipDisplayList.add(TooltipPriority.LONG_RECEIPT_ADD_PHOTOS)
        }
        if (isBlurry) {
            priorityTooltipDisplayList.add(TooltipPriority.BLURRY)
        }
        if (
            displayDataMissingTooltip(
                framesScanned = framesScanned,
                state = state
            )
        ) {
            priorityTooltipDisplayList.add(TooltipPriority.MISSNG_DATA)
        }
        return priorityTooltipDisplayList.let {
            // Example: at 1 frame with an add-photos limit of 3 and a blurry capture, the list
            // holds LONG_RECEIPT_ADD_PHOTOS then BLURRY, and sorting puts BLURRY first. An empty
            // list gives null.
            if (it.size > 1) it.sortBy { x -> x.ordinal } // sort by enum priority
            it
        }.firstOrNull()
    }
}

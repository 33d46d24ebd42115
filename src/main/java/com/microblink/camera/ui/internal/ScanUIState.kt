package com.microblink.camera.ui.internal

import com.microblink.BitmapResult

/**
 * Sealed class to define all possible camera states
 */
internal sealed class ScanUIState {

    /**
     * No state passed initially
     */
    object NONE : ScanUIState()

    /**
     * State set after required permissions are denied
     */
    object NoCameraPermission : ScanUIState()

    /**
     * Default scanning state. Set on view created after permission check and on every new retry
     */
    object Scanning : ScanUIState()

    /**
     * State set when capture is triggered
     */
    object CapturingFrame : ScanUIState()

    /**
     * State set when confirmation UI is shown to confirm frame is correct after successful capture
     */
    data class ConfirmingCapturedFrame(val bitmap: BitmapResult) : ScanUIState()

    /**
     * State set after captured frame is confirmed and processing is done
     */
    object FinishedScan : ScanUIState()

    /**
     * State set when frame capture has succeeded
     */
    data class CapturedFrame(val bitmap: BitmapResult, val blurry: Boolean) : ScanUIState()
}

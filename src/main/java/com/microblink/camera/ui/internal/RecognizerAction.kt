/*
 * Sealed set of commands for the recognizer scan screen; data classes carry a payload (scan
 * options, capture listener, a visibility value), and objects carry none.
 */
package com.microblink.camera.ui.internal

import com.microblink.CameraCaptureListener
import com.microblink.ScanOptions

internal sealed class RecognizerAction {
    data class InitializeRecognizer(val scanOptions: ScanOptions) : RecognizerAction()
    object RequestCameraPermission : RecognizerAction()
    data class TakePicture(val takePictureListener: CameraCaptureListener) : RecognizerAction()
    data class MoveFurtherSuggestion(val visibility: Int) : RecognizerAction()
    data class MoveCloserSuggestion(val visibility: Int) : RecognizerAction()
    object FinishScan : RecognizerAction()
    object CancelScan : RecognizerAction()
}

package com.microblink.camera.ui.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.microblink.ScanOptions
import com.microblink.camera.ui.CameraCharacteristics

internal class RecognizerScanViewModelFactory(
    private val cameraCharacteristics: CameraCharacteristics,
    private val scanOptions: ScanOptions,
    private val application: Application,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and builds a RecognizerScanViewModel from the camera characteristics,
     * scan options and application passed to the constructor, with an unchecked cast to T, so it
     * is meant only for that view model type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecognizerScanViewModel(
            cameraCharacteristics, scanOptions, application
        ) as T
    }
}

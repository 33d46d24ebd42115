/*
 * Turns camera capture callbacks into a flow: each captured bitmap is emitted from a coroutine in
 * the given scope, and errors are only logged.
 */
package com.microblink.camera.ui.internal

import com.microblink.BitmapResult
import com.microblink.CameraCaptureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class TakePictureListenerFlowCompat(
    private val coroutineScope: CoroutineScope
) : CameraCaptureListener {
    /**
     * With no replay or buffer, a bitmap emitted while nothing collects is dropped.
     */
    private val _bitmapResultSharedFlow = MutableSharedFlow<BitmapResult>()
    internal val bitmapResultFlow: SharedFlow<BitmapResult> = _bitmapResultSharedFlow

    override fun onCaptured(results: BitmapResult) {
        coroutineScope.launch {
            _bitmapResultSharedFlow.emit(results)
        }
    }

    override fun onException(e: Throwable) {
        logRecognizerUIError("Unable to capture frame")
    }
}

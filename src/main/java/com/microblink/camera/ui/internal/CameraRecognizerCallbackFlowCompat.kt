/*
 * Turns each camera and recognizer callback into an emission on a matching shared flow, so
 * coroutine code can collect events instead of implementing the callback. Every callback except
 * onRecognizerException launches a coroutine in the supplied scope and emits there, so the
 * callback returns without waiting for collectors. The flows have no replay and no buffer, so a
 * collector must already be subscribed when an event arrives or that event is lost.
 * onRecognizerException only logs the message and feeds no flow.
 */
package com.microblink.camera.ui.internal

import com.microblink.CameraRecognizerCallback
import com.microblink.Media
import com.microblink.RecognizerResult
import com.microblink.core.ScanResults
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The scope decides where emissions run; once it is cancelled, later callbacks launch nothing and
 * their events are dropped.
 */
internal class CameraRecognizerCallbackFlowCompat(
    private val coroutineScope: CoroutineScope,
) : CameraRecognizerCallback {

    /**
     * Results and media travel together as one pair, so a collector sees both from the same
     * callback.
     */
    private val _recognizerDoneFlow = MutableSharedFlow<Pair<ScanResults, Media>>()
    private val recognizerDone: SharedFlow<Pair<ScanResults, Media>> = _recognizerDoneFlow

    private val _recognizerResult = MutableSharedFlow<RecognizerResult>()
    private val recognizerResult: SharedFlow<RecognizerResult> = _recognizerResult

    private val _confirmPicture = MutableSharedFlow<File>()
    private val confirmPicture: SharedFlow<File> = _confirmPicture

    private val _onPermissionDenied = MutableSharedFlow<Unit>()
    private val onPermissionDenied: MutableSharedFlow<Unit> = _onPermissionDenied

    private val _onPreviewStarted = MutableSharedFlow<Unit>()
    private val onPreviewStarted: MutableSharedFlow<Unit> = _onPreviewStarted

    private val _onPreviewStopped = MutableSharedFlow<Unit>()
    private val onPreviewStopped: MutableSharedFlow<Unit> = _onPreviewStopped

    private val _onException = MutableSharedFlow<Throwable>()
    private val onException: MutableSharedFlow<Throwable> = _onException

    internal fun getRecognizerDone(): SharedFlow<Pair<ScanResults, Media>> {
        return recognizerDone
    }

    fun getRecognizerResult(): SharedFlow<RecognizerResult> {
        return recognizerResult
    }

    fun getConfirmPicture(): SharedFlow<File> {
        return confirmPicture
    }

    fun getOnPermissionDenied(): MutableSharedFlow<Unit> {
        return onPermissionDenied
    }

    fun getOnPreviewStarted(): MutableSharedFlow<Unit> {
        return onPreviewStarted
    }

    fun getOnPreviewStopped(): MutableSharedFlow<Unit> {
        return onPreviewStopped
    }

    fun getOnException(): MutableSharedFlow<Throwable> {
        return onException
    }

    /**
     * emit suspends until every current subscriber has taken the file, which is why it runs inside
     * launch rather than on the calling thread.
     */
    override fun onConfirmPicture(file: File) {
        coroutineScope.launch {
            _confirmPicture.emit(file)
        }
    }

    override fun onException(throwable: Throwable) {
        coroutineScope.launch {
            _onException.emit(throwable)
        }
    }

    override fun onPermissionDenied() {
        coroutineScope.launch {
            _onPermissionDenied.emit(Unit)
        }
    }

    override fun onPreviewStarted() {
        coroutineScope.launch {
            _onPreviewStarted.emit(Unit)
        }
    }

    override fun onPreviewStopped() {
        coroutineScope.launch {
            _onPreviewStopped.emit(Unit)
        }
    }

    override fun onRecognizerDone(results: ScanResults, media: Media) {
        coroutineScope.launch {
            _recognizerDoneFlow.emit(Pair(results, media))
        }
    }

    override fun onRecognizerException(e: Throwable) {
        // A null message is logged as a fixed fallback text, so the log line is never empty.
        logRecognizerUIError(e.message ?: "Unknown Recognizer Exception")
    }

    override fun onRecognizerResultsChanged(result: RecognizerResult) {
        // Logged once on the callback thread and again inside the coroutine, so the two lines show
        // when emission actually starts.
        logRecognizerUIDebug("onRecognizerResultsChanged: $result")
        coroutineScope.launch {
            logRecognizerUIDebug("emit onRecognizerResultsChanged: $result")
            _recognizerResult.emit(result)
        }
    }
}

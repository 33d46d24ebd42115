/*
 * A view model for a camera scanning screen. It turns callbacks from the recognizer and picture
 * listeners into fields of a shared RecognizerState, maps that state into a ScanUIModel published
 * as LiveData, and sends one-shot commands to the view through the action flow. initialize() must
 * be called once, before anything else: it stores the scan options, then observes the UI state,
 * then checks the camera permission, then collects the recognizer callbacks. A capture moves
 * scanUIState from Scanning through CapturingFrame, CapturedFrame and ConfirmingCapturedFrame back
 * to Scanning, until finishScan or cancelScan ends it.
 */
package com.microblink.camera.ui.internal

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.microblink.BlinkReceiptSdk
import com.microblink.EdgeDetectionResult
import com.microblink.FrameResults
import com.microblink.MerchantRecognizerResult
import com.microblink.ScanOptions
import com.microblink.TakePictureResult
import com.microblink.camera.ui.CameraCharacteristics
import com.microblink.camera.ui.CameraRecognizerResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * cameraCharacteristics supplies the tooltip thresholds, scan region, overlay percentage and
 * characteristic items; scanOptions is held back until initialize() and then sent with
 * InitializeRecognizer.
 */
internal class RecognizerScanViewModel(
    private val cameraCharacteristics: CameraCharacteristics,
    private val scanOptions: ScanOptions,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as null so the filterNotNull in permissionGranted waits until initialize() has stored
     * the options. Because it is a StateFlow, storing equal options again emits nothing.
     */
    private val _scanOptionsMutable = MutableStateFlow<ScanOptions?>(null)

    private val _viewStateMutable =
        MutableLiveData<ScanUIModel>()
    internal val viewState: LiveData<ScanUIModel> = _viewStateMutable

    private val recognizerState = RecognizerState()

    /**
     * There is no replay and no extra buffer, so emit suspends until every current collector has
     * the result, and a result emitted while nothing collects is lost.
     */
    private val _cameraRecognizerResults = MutableSharedFlow<CameraRecognizerResults>()
    internal val cameraRecognizerResults: SharedFlow<CameraRecognizerResults> =
        _cameraRecognizerResults

    private val takePictureListener = TakePictureListenerFlowCompat(viewModelScope)
    internal val cameraRecognizerListener = CameraRecognizerCallbackFlowCompat(viewModelScope)

    /**
     * The one-slot buffer lets a single action be emitted without suspending; there is no replay,
     * so actions emitted before the view collects are dropped.
     */
    private val _action = MutableSharedFlow<RecognizerAction>(extraBufferCapacity = 1)
    internal val action: SharedFlow<RecognizerAction> = _action.asSharedFlow()

    /**
     * Both are StateFlows, so only the latest result is kept, and a result equal to the current
     * one does not re-trigger the combine below.
     */
    private val frameResultFlow = MutableStateFlow<FrameResults?>(null)
    private val merchantResultFlow = MutableStateFlow<MerchantRecognizerResult?>(null)

    private val uiMapper = RecognizerUiMapper(
        cameraCharacteristics.tooltipCharacteristics.maxFramesShowAlignHint,
        cameraCharacteristics.tooltipCharacteristics.maxFramesMultiplePhotosHint,
        cameraCharacteristics.tooltipCharacteristics.maxFramesLongReceiptAddPhotosHint,
        cameraCharacteristics.tooltipCharacteristics.minFramesMissingDataTooltip,
        displayTooltips = cameraCharacteristics.tooltipCharacteristics.displayTooltips
    )

    /**
     * Runs after uiMapper and before receiptDataMapper are built, following declaration order.
     * recognizerUIConfig() and permissionDenied() read the characteristics from recognizerState,
     * so they are stored here.
     */
    init {
        BlinkReceiptSdk.frameResults(true)
        recognizerState.cameraCharacteristics = cameraCharacteristics
    }

    private val receiptDataMapper =
        ScanCharacteristicsOptionMapper(cameraCharacteristics.scanCharacteristics.items)


    private fun cameraPermissionGranted() = ContextCompat.checkSelfPermission(
        getApplication(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED


    private fun initRecognizerStateObservers() {
        // Only changes to scanUIState trigger a new ScanUIModel. Changes to scanCharacteristic or
        // recognizerViewState alone do not, and they appear in viewState only at the next UI-state
        // change.
        recognizerState.scanUIState.onEach { state ->
            logRecognizerUIDebug("Scan UI state change to $state")
            // LiveData.value may only be set on the main thread: this onEach runs in
            // viewModelScope, which uses the main dispatcher.
            _viewStateMutable.value = uiMapper.map(recognizerState)
        }.launchIn(viewModelScope)
    }

    private fun initRecognizerViewObservers() {

        // Items that are not a TakePictureResult are dropped here, so the cast below cannot fail.
        takePictureListener.bitmapResultFlow.filter {
            it is TakePictureResult
        }.onEach {
            val bitmapResult = it as TakePictureResult
            // Kept so confirmImage can wrap this image in ConfirmingCapturedFrame;
            // imageAdditionComplete clears it.
            recognizerState.currentImage = bitmapResult

            recognizerState.scanUIState.value =
                ScanUIState.CapturedFrame(bitmapResult, bitmapResult.blurry())
        }.launchIn(viewModelScope)

        // first and second of the pair become the two fields of the Success result handed to the
        // collector.
        cameraRecognizerListener.getRecognizerDone().onEach { resultPair ->
            _cameraRecognizerResults.emit(
                CameraRecognizerResults.Success(resultPair.first, resultPair.second)
            )
        }.launchIn(viewModelScope)

        cameraRecognizerListener.getRecognizerResult().onEach {
            when (it) {
                is MerchantRecognizerResult -> merchantResultFlow.value = it
                is FrameResults -> {
                    frameResultFlow.value = it
                }
                is EdgeDetectionResult -> {
                    val edState = it.state()
                        // The hint is shown only while the UI is Scanning and the edge state value
                        // is 1. Any other value, or any other UI state, such as a captured frame
                        // under review, hides it.
                        if (recognizerUIState().value is ScanUIState.Scanning) {
                            logRecognizerUIDebug("EDGE_DETECTION Collected $it")
                            if (edState.state() == 1) {
                                _action.emit(
                                    RecognizerAction.MoveCloserSuggestion(
                                        View.VISIBLE
                                    )
                                )
                            } else {
                                _action.emit(
                                    RecognizerAction.MoveCloserSuggestion(
                                        View.GONE
                                    )
                                )
                            }
                        } else {
                            _action.emit(
                                RecognizerAction.MoveCloserSuggestion(View.GONE)
                            )
                        }
                }

                else -> {
                    logRecognizerUIDebug("RecognizerResult Collected $it")
                }
            }
        }.launchIn(viewModelScope)

        cameraRecognizerListener.getOnPreviewStarted().onEach {
            // copy keeps the torch flag and changes only the preview state; the two handlers below
            // do the same.
            recognizerState.recognizerViewState.value =
                recognizerState.recognizerViewState.value.copy(cameraPreviewState = CameraPreviewState.PREVIEW_STARTED)
        }.launchIn(viewModelScope)

        cameraRecognizerListener.getOnPreviewStopped().onEach {
            recognizerState.recognizerViewState.value =
                recognizerState.recognizerViewState.value.copy(cameraPreviewState = CameraPreviewState.PREVIEW_STOPPED)
        }.launchIn(viewModelScope)

        cameraRecognizerListener.getOnPermissionDenied().onEach {
            recognizerState.recognizerViewState.value =
                recognizerState.recognizerViewState.value.copy(cameraPreviewState = CameraPreviewState.PERMISSION_DENIED)
        }.launchIn(viewModelScope)

        // Both inputs start as null, so combine emits (null, null) at once and the filter drops
        // it. After that, each new result pairs with the latest of the other. For example, a
        // merchant result arriving before any frame gives (null, merchant), which passes the
        // filter.
        combine(
            frameResultFlow,
            merchantResultFlow,
            transform = { frameResult: FrameResults?, merchantResult: MerchantRecognizerResult? ->
                Pair(frameResult, merchantResult)
            }).filter { (frameResult, merchantResult) ->
            frameResult != null || merchantResult != null
        }.onEach { (frameResults: FrameResults?, merchantResults: MerchantRecognizerResult?) ->
            recognizerState.scanCharacteristic.value =
                receiptDataMapper.mapReceiptDataItemFromFrameResult(frameResults, merchantResults)
        }.launchIn(viewModelScope)
    }

    private fun initializeUIState() {
        // permissionDenied is called with requested = false, so a permission request may be
        // emitted if the configuration enables it.
        if (cameraPermissionGranted()) {
            permissionGranted()
        } else {
            permissionDenied()
        }

        logRecognizerUIDebug("Initialize UI State ${recognizerState.scanUIState.value}")
    }

    internal fun cancelScan() {
        viewModelScope.launch {
            _cameraRecognizerResults.emit(CameraRecognizerResults.Cancelled)
        }
    }

    internal fun captureImage() {
        viewModelScope.launch {
            // The action is emitted first, into the one-slot buffer, so the view gets the listener
            // before the state becomes CapturingFrame.
            _action.emit(RecognizerAction.TakePicture(takePictureListener))
            recognizerState.scanUIState.value = ScanUIState.CapturingFrame
        }
    }

    internal fun confirmImage() {
        // The counter goes up synchronously, before the coroutine checks currentImage, so it also
        // counts when no image is present.
        recognizerState.scanSessionState.value = recognizerState.scanSessionState.value.copy(
            framesScanned = recognizerState.scanSessionState.value.framesScanned + 1
        )
        viewModelScope.launch {
            val currentImage = recognizerState.currentImage
            if (currentImage != null) {
                recognizerState.scanUIState.value =
                    ScanUIState.ConfirmingCapturedFrame(currentImage)
            } else {
                logRecognizerUIError("No current image found in state")
            }
        }
    }

    internal fun finishScan() {
        viewModelScope.launch {
            // FinishedScan is set before the action is emitted, so the mapped view state shows it
            // no later than the view gets FinishScan.
            recognizerState.scanUIState.value = ScanUIState.FinishedScan
            _action.emit(RecognizerAction.FinishScan)
        }
    }

    internal val previousFrameOverlayPercentage: Float get() {
        return cameraCharacteristics.previousFrameOverlayPercentage
    }

    internal val scanRegion: RectF get() = cameraCharacteristics.scanRegion

    internal fun imageAdditionComplete(confirmedBitmap: Bitmap?) {
        viewModelScope.launch {
            // Clearing currentImage means a later confirmImage logs an error until a new picture
            // arrives.
            recognizerState.apply {
                currentImage = null
                lastConfirmedBitmap = confirmedBitmap
                scanUIState.value = ScanUIState.Scanning
            }
        }
    }

    internal fun initialize() {
        // Set first so the collector started by permissionGranted during initializeUIState finds
        // non-null options.
        _scanOptionsMutable.value = scanOptions
        initRecognizerStateObservers()
        initializeUIState()
        initRecognizerViewObservers()
    }

    internal fun permissionDenied(requested: Boolean = false) {
        logRecognizerUIDebug("Camera permissions denied")

        // With requested = true the configuration is not read, so no RequestCameraPermission is
        // emitted. Either way the state becomes NoCameraPermission.
        val config = if (!requested) recognizerUIConfig() else null
        val enableCameraPermissionHandling = config?.enableCameraPermissionHandling ?: false

        logRecognizerUIDebug("Requesting permission for camera access $enableCameraPermissionHandling")
        viewModelScope.launch {
            if (enableCameraPermissionHandling) {
                logRecognizerUIDebug("Sending request for camera access")
                _action.emit(RecognizerAction.RequestCameraPermission)
            }
            recognizerState.scanUIState.value = ScanUIState.NoCameraPermission
        }
    }

    internal fun permissionGranted() {
        logRecognizerUIDebug("Camera permissions granted")
        // Each call starts another collector. flowOn applies to the operators above it, so the
        // onEach body runs on Dispatchers.IO. The StateFlow write is safe from any thread, and the
        // state observer still maps on the main dispatcher.
        _scanOptionsMutable.filterNotNull().onEach { scanOptions ->
            logRecognizerUIDebug("Request Recognizer Initialization")
            _action.emit(RecognizerAction.InitializeRecognizer(scanOptions))
            recognizerState.scanUIState.value = ScanUIState.Scanning
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    /**
     * The mutable flow itself is returned, so callers can also write the characteristic list.
     */
    internal fun recognizerReceiptData(): MutableStateFlow<List<ScanCharacteristicItem>> {
        return recognizerState.scanCharacteristic
    }

    internal fun recognizerUIConfig(): CameraCharacteristics? {
        return recognizerState.cameraCharacteristics
    }

    /**
     * Returns the shared state flow; values written through it go through the same observer that
     * updates viewState.
     */
    internal fun recognizerUIState(): MutableStateFlow<ScanUIState> {
        return recognizerState.scanUIState
    }

    internal fun recognizerViewState(): MutableStateFlow<RecognizerViewState> {
        return recognizerState.recognizerViewState
    }

    internal fun retakeImage() {
        viewModelScope.launch {
            recognizerState.scanUIState.value = ScanUIState.Scanning
        }
    }

    internal fun toggleTorch() {
        val viewValue = recognizerState.recognizerViewState.value
        val newTorch = !viewValue.torch
        logRecognizerUIDebug("Toggle torch current value is ${viewValue.torch} updating value to $newTorch")

        // copy keeps cameraPreviewState; only the torch flag is flipped, for example from false to
        // true.
        recognizerState.recognizerViewState.value = viewValue.copy(torch = newTorch)
    }
}

/*
 * Hosts a camera scanning screen: it reads scan options and camera characteristics from its
 * arguments, builds a view model from them, and turns the view model's streams into view changes.
 * Flows of actions, receipt data, torch state and recognizer results are collected into jobs that
 * onDestroyView cancels, while the UI state arrives as LiveData tied to the view lifecycle.
 * Actions drive the recognizer view (initialize, take picture, finish, terminate, ask for
 * permission), and each UI state emission sets buttons, tooltips and the capture and confirm image
 * animations. Clicks go back to the view model, and results leave through setFragmentResult.
 */
package com.microblink.camera.ui

import android.Manifest
import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.microblink.ScanOptions
import com.microblink.camera.hardware.orientation.Orientation
import com.microblink.camera.ui.databinding.FragmentUiRecognizerBinding
import com.microblink.camera.ui.internal.ButtonDomainModel
import com.microblink.camera.ui.internal.ImageAnimation
import com.microblink.camera.ui.internal.RecognizerAction
import com.microblink.camera.ui.internal.RecognizerScanViewModel
import com.microblink.camera.ui.internal.RecognizerScanViewModelFactory
import com.microblink.camera.ui.internal.ScanViewAnimator
import com.microblink.camera.ui.internal.SimpleAnimationListener
import com.microblink.camera.ui.internal.calculateOffsetFromTop
import com.microblink.camera.ui.internal.logRecognizerUIDebug
import com.microblink.camera.view.CameraAspectMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.ViewHelper as ClickHook
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Must be created through Builder or with an equivalent arguments bundle, because
 * createViewmodelFactory throws when the OPTIONS argument is absent.
 */
@Keep
class CameraRecognizerFragment : Fragment() {

    @Keep
    class Builder {
        /**
         * Defaults to an empty ScanOptions build, so a Builder used without options() still yields
         * a fragment whose OPTIONS argument is present.
         */
        private var options: ScanOptions = ScanOptions.newBuilder().build()
        private var cameraCharacteristics: CameraCharacteristics =
            CameraCharacteristics.Builder().build()

        fun options(options: ScanOptions): Builder {
            this.options = options
            return this
        }

        fun cameraCharacteristics(cameraCharacteristics: CameraCharacteristics): Builder {
            this.cameraCharacteristics = cameraCharacteristics
            return this
        }

        /**
         * Both values go into the arguments bundle rather than fields, so a fragment recreated by
         * the FragmentManager gets them back and createViewmodelFactory can read them again.
         */
        fun build(): CameraRecognizerFragment {
            val fragment = CameraRecognizerFragment()
            val args = Bundle().apply {
                putParcelable(
                    OPTIONS,
                    options
                )
                putParcelable(
                    CAMERA_CHARACTERISTICS,
                    cameraCharacteristics
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Keep
    companion object {
        /**
         * In milliseconds: 3L * 1000 = 3000, the time the missing-data chips stay in their loading
         * animation before switching to the static state.
         */
        private const val LOADING_DATA_TIMEOUT = 3L * 1000
        const val OPTIONS = "OPTIONS_KEY"
        const val CAMERA_CHARACTERISTICS = "CAMERA_CHARACTERISTICS"
        /**
         * Bundle key under which one recognizer result is stored inside the result sent with
         * SCAN_SESSION_RESULTS_KEY.
         */
        const val SCAN_RESULTS_KEY = "SCAN_RESULTS_KEY"
        /**
         * Request key passed to setFragmentResult; a listener must register with this same key to
         * receive the scan results.
         */
        const val SCAN_SESSION_RESULTS_KEY = "SCAN_SESSION_RESULTS_KEY"
    }

    /**
     * Lazy because it reads the lateinit viewModelFactory; the first access must come after
     * createViewmodelFactory, or the lateinit read throws.
     */
    private val viewmodel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RecognizerScanViewModel::class.java)
    }

    /**
     * One animator shared by every tooltip and image animation, so onDestroyView can cancel them
     * all with one call.
     */
    private val animator = ScanViewAnimator()

    /**
     * Set only in createViewmodelFactory, which onCreateView calls before anything else touches
     * viewmodel.
     */
    private lateinit var viewModelFactory: RecognizerScanViewModelFactory

    /**
     * Created in initImageViews and added to capturedFrameOverlay on the first layout pass; holds
     * the pending bitmap that the confirm animation moves.
     */
    private lateinit var capturedImageView: ImageView

    /**
     * Receives the pending bitmap once the confirm animation ends, so the last confirmed image
     * stays visible above the frame.
     */
    private lateinit var confirmedImageView: ImageView

    private lateinit var binding: FragmentUiRecognizerBinding

    /**
     * Each job field keeps a flow collection launched in the fragment or view lifecycle scope so
     * onDestroyView can stop it when the view goes away.
     */
    private var recognizerActionJob: Job? = null

    private var torchButtonJob: Job? = null

    private var receiptDataJob: Job? = null

    private var scanResultFlowJob: Job? = null

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API needs; the callback forwards the user's answer to
     * the view model.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            viewmodel.permissionGranted()
        } else {
            viewmodel.permissionDenied(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // first create viewmodel factory so we can access viewmodel and recognizer configuration
        createViewmodelFactory()
        // clone layout inflater with custom theme.
        val themedInflater = viewmodel.recognizerUIConfig()?.style?.let { theme ->
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), theme))
        }
        // themedInflater is null when the view model has no UI config or the config has no style,
        // and then the plain inflater is used.
        binding = FragmentUiRecognizerBinding.inflate(themedInflater ?: inflater)
        return binding.root
    }

    /**
     * The flows here are launched in the fragment's lifecycleScope, which outlives the view, so
     * without these cancels they would keep writing to a destroyed binding; the LiveData observer
     * needs no cancel as it is bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator.cancelAnimations()
        receiptDataJob?.cancel()
        recognizerActionJob?.cancel()
        torchButtonJob?.cancel()
        scanResultFlowJob?.cancel()
    }

    /**
     * initImageViews must run before initViewStateObserver, since the observer writes bitmaps into
     * the lateinit image views it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCameraScanResultsFlowCollector()
        initImageViews()
        initReceiptDataObserver()
        initDynamicViewportBorder()
        initViewStateObserver()
        initRecognizerStateObserver()
        initClickListeners()
        initActionObservers()

        // initialize the viewmodel once all observers are in place
        viewmodel.initialize()
    }

    private fun requestCameraPermission() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Copies the enabled, visibility and activated flags of a ButtonDomainModel onto a button, so
     * a single UI state fully decides each button's look.
     */
    private fun applyModel(view: ImageButton, model: ButtonDomainModel) {
        view.isEnabled = model.isEnabled
        view.visibility = model.visibility
        view.isActivated = model.isActivated
    }

    /**
     * Places the align-next-image tooltip relative to the guideline hint view.
     */
    internal fun applyNextFrameHintConstraints() {
        // Worked example: with the guideline hint at y = 500 and a toolTipHeight of 80, the
        // tooltip is placed at y = 580, just below the hint.
        binding.alignNextImageTooltip.y =
            binding.guidelineHintView.y + binding.alignNextImageTooltip.toolTipHeight
    }

    /**
     * Runs from initializeRecognizerView before recognizerView.initialize, so metering area,
     * orientation, aspect mode and resolution are set first.
     */
    private fun configurePreInitializationRecognizerViewSettings(options: ScanOptions) {
        binding.recognizerView.let {
            // The scan region doubles as the metering area, so exposure and focus follow the same
            // region the viewport border outlines.
            it.setMeteringAreas(arrayOf(viewmodel.scanRegion), true)
            it.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT)
            it.setAspectMode(CameraAspectMode.ASPECT_FILL)
            // The video resolution preset is only set when the options give one; otherwise the
            // view keeps its own default.
            options.frameCharacteristics().videoResolutionPreset()?.let { videoResolutionPreset ->
                it.setVideoResolutionPreset(videoResolutionPreset)
            }
        }
    }

    /**
     * On API 33 and above the typed getParcelable overload is used; older versions use the untyped
     * call and a safe cast, so a value of the wrong type becomes null there.
     */
    private fun createViewmodelFactory() {
        val cameraCharacteristics: CameraCharacteristics =
            this.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        CAMERA_CHARACTERISTICS,
                        CameraCharacteristics::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>(CAMERA_CHARACTERISTICS) as? CameraCharacteristics
                }
            } ?: CameraCharacteristics.Builder().build()

        val options: ScanOptions = this.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(OPTIONS, ScanOptions::class.java)
            } else {
                bundle.getParcelable<Parcelable>(OPTIONS) as? ScanOptions
            }
        } ?: throw Exception("No Scan Options arguments found in Fragment Instance. Please use the provide ScanOptions through newInstance(scanOptions: ScanOptions, cameraCharacteristics: CameraCharacteristics) to instantiate fragment")

        // requireActivity throws if the fragment is not attached, which cannot happen during
        // onCreateView.
        viewModelFactory =
            RecognizerScanViewModelFactory(
                cameraCharacteristics = cameraCharacteristics,
                scanOptions = options,
                application = requireActivity().application
            )
    }

    /**
     * Three cases: when displayView is true the tooltip fades in and out; when false and an
     * animation is running it is cancelled and the view hidden at alpha 0; when false and idle
     * nothing changes.
     */
    private fun handleTooltipViewDisplay(
        displayView: Boolean,
        view: View,
        animationSet: ScanViewAnimator.TooltipAnimations,
        listener: Animator.AnimatorListener = SimpleAnimationListener()
    ) {
        when {
            displayView -> {
                animator.fadeInFadeOutView(
                    view, animationSet,
                    listener
                )
            }
            animator.isViewAnimationRunning(view) -> {
                animator.cancelAnimation(view)
                // Setting alpha after cancelling keeps a tooltip cut off mid-fade from staying
                // half visible.
                view.alpha = 0f
            }
        }
    }

    private fun initActionObservers() {
        // flowOn(Dispatchers.Main) applies to the onEach above it, so every action handler touches
        // views on the main thread.
        recognizerActionJob = viewmodel.action
            .onEach { action ->
                logRecognizerUIDebug("Action received $action")
                // Actions not listed here fall through to the else branch and are ignored by this
                // fragment.
                when (action) {
                    is RecognizerAction.InitializeRecognizer -> initializeRecognizerView(action.scanOptions)
                    is RecognizerAction.TakePicture -> {
                        binding.recognizerView.takePicture(action.takePictureListener)
                    }
                    is RecognizerAction.MoveCloserSuggestion -> {
                        binding.moveCloserSuggestion.visibility = action.visibility
                    }
                    is RecognizerAction.MoveFurtherSuggestion -> {
                        binding.moveFurtherSuggestion.visibility = action.visibility
                    }
                    RecognizerAction.FinishScan -> {
                        binding.recognizerView.finishedScanning()
                    }
                    RecognizerAction.CancelScan -> {
                        binding.recognizerView.terminate()
                    }
                    RecognizerAction.RequestCameraPermission -> {
                        requestCameraPermission()
                    }
                    else -> {
                        // no op for other actions
                    }
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    private fun initCameraScanResultsFlowCollector() {
        // Every emitted result is wrapped in a new Bundle and sent with setFragmentResult; if no
        // listener is registered yet, the FragmentManager keeps only the latest result per request
        // key.
        scanResultFlowJob = lifecycleScope.launch {
            viewmodel.cameraRecognizerResults.collect {
                logRecognizerUIDebug("SETTING_FRAGMENT_LISTENER: RESULTS AVAILABLE FROM FLOW $it")
                setFragmentResult(
                    SCAN_SESSION_RESULTS_KEY, Bundle().apply {
                        putParcelable(
                            SCAN_RESULTS_KEY,
                            it
                        )
                    })
            }
        }
    }

    private fun initClickListeners() {
        // Each click handler first passes the clicked view to ClickHook.onClick, then calls
        // exactly one view model method.
        binding.torchButton.setOnClickListener {
            ClickHook.onClick(it)
            viewmodel.toggleTorch()
        }
        binding.exitButton.setOnClickListener {
            ClickHook.onClick(it)
            // The recognizer view is terminated here before the view model is told about the
            // cancel.
            binding.recognizerView.terminate()
            viewmodel.cancelScan()
        }
        binding.retakePhotoButton.setOnClickListener {
            ClickHook.onClick(it)
            viewmodel.retakeImage()
        }
        binding.finishScanButton.setOnClickListener {
            ClickHook.onClick(it)
            viewmodel.finishScan()
        }
        binding.captureButton.setOnClickListener {
            ClickHook.onClick(it)
            viewmodel.captureImage()
        }
        binding.confirmButton.setOnClickListener {
            ClickHook.onClick(it)
            viewmodel.confirmImage()
        }
    }

    private fun initDynamicViewportBorder() {
        // Add dynamic viewport over a scan area
        viewmodel.scanRegion.let {
            // scanRegion holds relative bounds, so the viewport gets left and top plus width() and
            // height(); for left 0.1 and right 0.9 the width passed is 0.8.
            binding.dynamicViewPort.setViewPort(it.left, it.top, it.width(), it.height())
        }
    }

    private fun initImageViews() {
        // Generated ids give the two image views unique ids inside the overlay layout they are
        // added to.
        capturedImageView = ImageView(requireContext()).apply { id = View.generateViewId() }
        confirmedImageView = ImageView(requireContext()).apply { id = View.generateViewId() }

        // We will add images into this frame to move it out of view. We want to set this image
        // when margins of the captured frame view are set, because then it will perfectly
        // overlap the frame. We have to do that after the view layout contains layout values,
        // so we use the OnGlobalLayoutListener callback.
        binding.capturedFrameOverlay.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // we need to see margins of the view frame to move the image exactly there
                capturedImageView.scaleType = ImageView.ScaleType.FIT_XY
                confirmedImageView.scaleType = ImageView.ScaleType.FIT_XY
                val startMargin = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // Worked example: an overlay of 1000 by 2000 px with a region of left 0.1, top
                    // 0.2, right 0.9, bottom 0.8 gives margins of 100, 400, 100 and 400, so the
                    // image covers exactly the scan region.
                    val relativeScanRegion = viewmodel.scanRegion
                    val width = binding.capturedFrameOverlay.width
                    val height = binding.capturedFrameOverlay.height
                    setMargins(
                        (width * relativeScanRegion.left).toInt(),
                        (height * relativeScanRegion.top).toInt(),
                        (width - relativeScanRegion.right * width).toInt(),
                        (height - relativeScanRegion.bottom * height).toInt(),
                    )
                }
                // Index 0 puts the captured image beneath the overlay's other children, while the
                // confirmed image at index 1 fills the whole overlay with no margins.
                binding.capturedFrameOverlay.addView(
                    capturedImageView,
                    0,
                    startMargin
                )
                binding.capturedFrameOverlay.addView(
                    confirmedImageView,
                    1,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
                // Removing the listener after the first pass keeps the views from being added
                // again on later layouts, where addView would throw because each child already has
                // a parent.
                removeOnGlobalLayoutListener(binding.capturedFrameOverlay, this)
            }
        })
    }

    private fun initReceiptDataObserver() {
        // Unlike the other jobs, this collection uses the view lifecycle scope, so it also stops
        // on its own when the view is destroyed.
        receiptDataJob =
            viewmodel
                .recognizerReceiptData()
                .onEach { chipsModelList ->
                    chipsModelList.forEach { newDataModel ->
                        binding.foundReceiptPropertyContainer.addOrUpdateExistingChip(newDataModel)
                    }
                    // An empty list never changes the buttons; only a non-empty list where every
                    // chip is found moves the emphasis from confirm to finish scan.
                    if (chipsModelList.isNotEmpty() && chipsModelList.all { it.isFound }) {
                        binding.confirmButton.isActivated = false
                        binding.finishScanButton.isActivated = true
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initRecognizerStateObserver() {
        // The filter drops torch states that arrive while the fragment is below RESUMED; it does
        // not hold them back for later.
        torchButtonJob =
            viewmodel
                .recognizerViewState()
                .filter {
                    // ignore torch state changes until the fragment is resumed
                    this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                }
                .onEach { torchState ->
                    val enableTorchButton = torchState.torch

                    // update the torch button once the torch state change takes effect
                    binding.recognizerView.setTorchState(enableTorchButton) {
                        // flowOn(Dispatchers.Default) runs onEach off the main thread, so the
                        // button update inside the torch callback is relaunched on Main.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The button is activated only when the callback reports success and
                            // the torch was asked to turn on; a success for an off request gives
                            // false.
                            binding.torchButton.isActivated = it && enableTorchButton
                        }
                    }
                }
                .flowOn(Dispatchers.Default)
                .launchIn(lifecycleScope)
    }

    private fun initViewStateObserver() {
        // LiveData observed with viewLifecycleOwner is removed automatically when the view is
        // destroyed, so no job field tracks it.
        viewmodel
            .viewState
            .observe(viewLifecycleOwner) { model ->
                logRecognizerUIDebug("applying updated UIDomainModel: $model")

                applyModel(binding.captureButton, model.captureButton)
                applyModel(binding.confirmButton, model.confirmImageButton)
                applyModel(binding.retakePhotoButton, model.retakeButton)
                applyModel(binding.exitButton, model.exitScanButton)
                applyModel(binding.finishScanButton, model.finishScanButton)
                applyModel(binding.torchButton, model.torchButton)

                binding.progressBar.visibility = model.progressBarVisibility
                binding.capturedFrameCapturingView.visibility = model.capturingOverlayVisibility
                binding.dynamicViewPort.isActivated = model.scanFrameActivated

                // Each emission with this flag set starts its own 3000 ms timer that shows the
                // loading animation and then switches the chips to their static state.
                if (model.displayMissingDataLoading) {
                    lifecycleScope.launch {
                        binding.foundReceiptPropertyContainer.setLoadingAnimationOnMissingData()
                        delay(LOADING_DATA_TIMEOUT)
                        binding.foundReceiptPropertyContainer.setStaticStateOnMissingData()
                    }
                }

                handleTooltipViewDisplay(
                    model.displayInitialTooltip, binding.initialReceiptTooltip,
                    ScanViewAnimator.TooltipAnimations.AlignEdgesLongReceiptTooltip,
                    SimpleAnimationListener("Initial Tooltip Animation")
                )

                handleTooltipViewDisplay(
                    model.displayAddMorePhotosTooltip, binding.longReceiptTooltip,
                    ScanViewAnimator.TooltipAnimations.LongReceiptAddPhotos,
                    SimpleAnimationListener("Long Receipt Animation")
                )

                // While the blurry tooltip plays, the retake button is emphasized; when it ends or
                // is cancelled, emphasis returns to the confirm button.
                handleTooltipViewDisplay(
                    model.displayBlurryTooltip, binding.blurryTooltip,
                    ScanViewAnimator.TooltipAnimations.BlurryImage,
                    object : SimpleAnimationListener("Blurry Image Animation") {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            binding.retakePhotoButton.isActivated = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            binding.retakePhotoButton.isActivated = false
                            binding.confirmButton.isActivated = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.retakePhotoButton.isActivated = false
                            binding.confirmButton.isActivated = true
                        }
                    }
                )

                // Same pattern for missing data: the finish scan button is emphasized during the
                // animation and the confirm button afterwards.
                handleTooltipViewDisplay(
                    model.displayMissingDataTooltip, binding.missingDataTooltip,
                    ScanViewAnimator.TooltipAnimations.MissingData,
                    object : SimpleAnimationListener("Missing Data Animation") {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            binding.finishScanButton.isActivated = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            binding.finishScanButton.isActivated = false
                            binding.confirmButton.isActivated = true
                        }

                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            binding.finishScanButton.isActivated = false
                            binding.confirmButton.isActivated = true
                        }
                    }
                )

                // Set appropriate image/or not depending on the state of the image animation
                when (model.imageAnimation) {
                    ImageAnimation.CONFIRM -> {
                        animator.initializePositionAnimation(
                            confirmedImageView,
                            -(binding.capturedFrameOverlay.height * calculateOffsetFromTop(viewmodel.previousFrameOverlayPercentage))
                        )
                        animator.animateConfirmedImage(
                            capturedImageView,
                            viewmodel.previousFrameOverlayPercentage,
                            if (model.displayStartNewImageImageHereTooltip) binding.guidelineHintView else null,
                            object :
                                SimpleAnimationListener("Confirmation Animation") {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The confirmed view takes the pending bitmap before the
                                    // captured one is cleared, so the frame is not left empty
                                    // between the two steps.
                                    confirmedImageView.setImageBitmap(model.pendingBitmap)
                                    capturedImageView.setImageBitmap(null)
                                    animator.resetCapturedImagePosition(
                                        capturedImageView,
                                        object :
                                            SimpleAnimationListener("Clear and Reset Animation") {
                                            override fun onAnimationEnd(animation: Animator) {
                                                viewmodel.imageAdditionComplete(model.pendingBitmap)
                                                // The next-photo tooltip is placed only after the
                                                // reset ends, since applyNextFrameHintConstraints
                                                // reads the guideline hint's current y.
                                                if (model.displayStartNewImageImageHereTooltip) {
                                                    applyNextFrameHintConstraints()
                                                    animator.fadeInFadeOutView(
                                                        binding.alignNextImageTooltip,
                                                        ScanViewAnimator.TooltipAnimations.StartNextPhoto
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }

                    ImageAnimation.CAPTURE -> {
                        // CAPTURE only plays the shutter animation on its own view and leaves the
                        // image views as they are.
                        animator.animateCapturedImage(
                            binding.capturedFrameShutter
                        )
                    }

                    ImageAnimation.NONE -> {
                        // no-op
                    }
                }

                // Set the pendingBitmap to imageView for resetting animation
                model.confirmedBitmap?.let { binding.recognizerView.confirmPicture(it) }
                capturedImageView.setImageBitmap(model.pendingBitmap)
                binding.progressBar.visibility = model.progressBarVisibility
            }
    }

    /**
     * The order matters: settings, scan region and callback are all set before initialize, and the
     * view lifecycle is bound last.
     */
    private fun initializeRecognizerView(options: ScanOptions) {
        binding.recognizerView.let {
            configurePreInitializationRecognizerViewSettings(options)
            it.scanRegion(viewmodel.scanRegion)
            it.recognizerCallback(viewmodel.cameraRecognizerListener)
            it.initialize(options)
            it.lifecycle(viewLifecycleOwner)
        }
    }

    /**
     * Kept as a helper so the anonymous layout listener can remove itself by passing this.
     */
    private fun removeOnGlobalLayoutListener(
        view: View,
        observer: OnGlobalLayoutListener
    ) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(observer)
    }
}

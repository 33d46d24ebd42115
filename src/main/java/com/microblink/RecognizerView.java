/*
 * A camera view that passes camera frames to a recognition dispatcher and sends the results,
 * errors and preview events to one registered callback, mostly on the UI thread. The constructor
 * registers the view as its own frame listener and installs a fixed camera-events adapter.
 * initialize(ScanOptions) must run before confirmPicture, takePicture, finishedScanning or
 * preliminaryResults, which otherwise throw IllegalStateException. A captured picture reaching
 * onCameraFrameResults is enqueued on the dispatcher, and so is any frame when on-device OCR runs
 * with VIDEO_DEVICE scanning; until a frame is confirmed, captured pictures are also written to
 * internal storage. A static lock orders enqueueing, finishing and terminating, and lifecycle()
 * maps the owner's lifecycle events onto create, start, resume, pause, stop and destroy.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.microblink.camera.hardware.camera.CameraSettings;
import com.microblink.camera.view.CameraEventsListener;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.DeviceConfiguration;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.FrameDescriptor;
import com.microblink.internal.Validate;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InitializerMethod;
import androidx.annotation.Nullable;

@Keep
public final class RecognizerView
extends RecognizerCameraView
implements CameraDataListener, RecognizeDataCallback, OnCompleteListener<BitmapResult>, DefaultLifecycleObserver {
    /**
     * Null until initialize(ScanOptions) runs; each later initialize cancels the current
     * dispatcher before building a new one.
     */
    @Nullable
    private RecognizerDispatcher dispatcher;
    /**
     * May be cleared at any time (destroy sets it to null), so each runnable posted to the UI
     * thread checks it again before calling it.
     */
    @Nullable
    CameraRecognizerCallback callback;
    @Nullable
    private ScanOptions scanOptions = null;
    @Nullable
    private FrameUploadRepository frameRepository = null;
    /**
     * Stops finishedScanning from shutting the dispatcher down twice; initialize and a dispatcher
     * exception both reset it, so the session can be finished again.
     */
    boolean finishing = false;
    /**
     * The only listener that cameraEventsListener accepts.
     */
    private final SimpleCameraEvents simpleCameraEvents;
    /**
     * False after initialize; the first confirmPicture sets it and clears the stored internal
     * images for the current receipt id, and from then on onCameraFrameResults stops writing
     * captured pictures to internal storage.
     */
    private final AtomicBoolean hasConfirmedFrameInSession = new AtomicBoolean(false);
    /**
     * Static, so a single monitor is shared by every instance of this view.
     */
    private final static Object lock = new Object();
    /**
     * Read once at construction; changing the SDK's scan type later does not affect this view.
     */
    private final ScanType scanType;

    public RecognizerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor, before the scan type and camera options are read.
     */
    private void initialize(@NonNull Context context) {
        DeviceConfiguration.setup(context);
        Timberland.d("device manager setup");
    }

    @Override
    public void onComplete(@NonNull BitmapResult result) {
        if (callback != null) {
            // The outer check avoids posting a useless runnable; the inner one covers a callback
            // cleared before the runnable runs.
            runOnUIThread(() -> {
                if (callback != null) {
                    callback.onRecognizerResultsChanged(result);
                }
            });
        }
    }

    public RecognizerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        this.scanType = BlinkReceiptSdk.scanType();
        // Camera focusing is turned off while autofocus is running and turned back on once it
        // stops; the other events are forwarded to the callback on the UI thread.
        this.simpleCameraEvents = new SimpleCameraEvents() {
            @Override
            public void onAutofocusStarted(Rect[] rects) {
                super.onAutofocusStarted(rects);
                canFocusCamera(false);
            }

            @Override
            public void onAutofocusStopped(Rect[] rects) {
                super.onAutofocusStopped(rects);
                canFocusCamera(true);
            }

            @Override
            public void onCameraPermissionDenied() {
                super.onCameraPermissionDenied();
                runOnUIThread(() -> {
                    if (callback != null) {
                        callback.onPermissionDenied();
                    }
                });
            }

            @Override
            public void onCameraPreviewStarted() {
                super.onCameraPreviewStarted();
                runOnUIThread(() -> {
                    if (callback != null) {
                        callback.onPreviewStarted();
                    }
                });
            }

            @Override
            public void onCameraPreviewStopped() {
                super.onCameraPreviewStopped();
                runOnUIThread(() -> {
                    if (callback != null) {
                        callback.onPreviewStopped();
                    }
                });
            }
        };
        this.cameraDataListener(this);
        // Must pass simpleCameraEvents, because cameraEventsListener throws for any other
        // listener.
        this.cameraEventsListener(simpleCameraEvents);
        // Resolution preset, aspect mode and near-scan tuning come from the default CameraOptions.
        CameraOptions options = CameraOptions.create();
        setVideoResolutionPreset(options.videoResolutionPreset());
        setAspectMode(options.aspectMode());
        setOptimizeCameraForNearScan(options.optimizeCameraForNearScan());
    }

    /**
     * Resets the session flags before checking the options, so a null argument still clears them
     * before requireNonNull throws. If any step fails, the recognizer is terminated, scanOptions
     * is set back to null so the guarded methods throw again, and the original throwable is
     * rethrown.
     */
    public @InitializerMethod
    void initialize(@NonNull ScanOptions scanOptions) {
        Validate.throwIfSdkNotInitialized();
        hasConfirmedFrameInSession.set(false);
        finishing = false;
        this.scanOptions = Objects.requireNonNull(scanOptions);
        frameRepository = new FrameUploadRepository(getContext());
        try {
            Recognizer.getInstance(getContext()).initialize(this.scanOptions);
        // Without detectEdges the inherited edgeDetection field keeps whatever value it already
        // had.
        if (scanOptions.detectEdges()) {
            edgeDetection = Recognizer.getInstance(getContext()).edgeDetection();
        }
            if (dispatcher != null) {
                dispatcher.cancel();
            }
            // Merchant names found by the recognizer reach the callback as results.
            addMerchantLookupListener();
            dispatcher = new RecognizerDispatcher(
                    getContext(),
                    BlinkReceiptSdk.sdk(),
                    new DispatcherOptions(1).async(true),
                    new RecognizerCallback() {
                        @Override
                        public void onRecognizerDone(@NonNull ScanResults scanResults, @NonNull Media image) {
                            if (callback != null) {
                                runOnUIThread(() -> {
                                    if (callback != null) {
                                        Timberland.d("recognizer onRecognizerDone");
                                        callback.onRecognizerDone(scanResults, image);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRecognizerException(@NonNull Throwable e) {
                            // Clearing the flag lets finishedScanning run again after a failed
                            // recognition.
                            finishing = false;
                            if (callback != null) {
                                runOnUIThread(() -> {
                                    if (callback != null) {
                                        Timberland.d("recognizer onRecognizerException " + e);
                                        callback.onRecognizerException(e);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRecognizerResultsChanged(@NonNull RecognizerResult results) {
                            if (callback != null) {
                                runOnUIThread(() -> {
                                    if (callback != null) {
                                        Timberland.d("recognizer onRecognizerResultsChanged " + results);
                                        callback.onRecognizerResultsChanged(results);
                                    }
                                });
                            }
                        }
                    },
                    Recognizer.getInstance(getContext()).detector(),
                    Recognizer.getInstance(getContext()).merchantManager(),
                    this
            );
        } catch (Throwable throwable) {
            Timberland.e(throwable);
            terminate();
            this.scanOptions = null;
            throw throwable;
        }
    }

    private void addMerchantLookupListener() {
        // The callback is called directly on whichever thread the lookup fires on, without
        // runOnUIThread; null or empty merchant names are dropped.
        Recognizer.getInstance(getContext()).observeMerchantLookupProcess(merchant -> {
            String name = merchant.getName();
            if (!StringUtils.isNullOrEmpty(name)) {
                if (callback != null) {
                    callback.onRecognizerResultsChanged(new MerchantRecognizerResult(name));
                }
            }
        });
    }

    private <T> boolean areObjectsEqual(@Nullable T a, @Nullable T b) {
        // Null-safe equality: two nulls are equal, and a null compared with a non-null value is
        // not.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public final void prepareCameraSettings(@NonNull CameraSettings settings) {
        super.prepareCameraSettings(settings);
        settings.setPreferCamera1ForSamsungDevices(false);
        // Sets a minimum of 720 * 720 = 518,400 pixels.
        settings.setMinAllowedVideoResolution(720 * 720);
    }

    private void checkIfInitialized() {
        // Only the presence of scanOptions is checked, and initialize sets it back to null when it
        // fails.
        if (scanOptions != null) {
        } else {
            throw new IllegalStateException("The recognizer has not been initialized with options, make sure to call Recognizer.getInstance().initialize() first. ( Scan options is null )");
        }
    }

    @NonNull
    private String receiptId() {
        return Recognizer.getInstance(getContext()).receiptId();
    }

    /**
     * Stores a copy of the high bitmap with a "captured" descriptor holding its size, blur score,
     * the blurry, receipt and screen flags, and the current receipt id. Depends on
     * frameRepository, which initialize creates. requireNonNull throws if the repository returns
     * no task; on success the recognizer's receipt() is called and its result is ignored.
     */
    private void writeFrameToInternal(@NonNull TakePictureResult takePictureResult) {
        Bitmap high = BitmapUtils.copy(
                takePictureResult.high(),
                false
        );
        FrameDescriptor descriptor = new FrameDescriptor(
                "captured",
                high.getHeight(),
                high.getWidth(),
                takePictureResult.blurScore(),
                takePictureResult.blurry(),
                takePictureResult.receipt(),
                takePictureResult.screen(),
                receiptId()
        );
        Objects.requireNonNull(
                        frameRepository.writeToInternal(
                                high,
                                descriptor
                        )
                )
                .addOnSuccessListener(file -> Recognizer.getInstance(getContext()).receipt());
    }

    public void cameraEventsListener(@NonNull CameraEventsListener listener) {
        // Only the internal adapter passes this check; any other listener throws, and so does
        // null, because simpleCameraEvents is never null after construction.
        if (!areObjectsEqual(listener, simpleCameraEvents)) {
            throw new IllegalArgumentException("camera event listener is implicitly set.");
        } else {
            super.setCameraEventsListener(listener);
        }
    }

    /**
     * After the initialization check, failures are sent to callback.onException and are not
     * thrown. The Task listeners below are added without an executor, so Play Services calls them
     * on the main thread.
     */
    public void confirmPicture(@NonNull BitmapResult bitmapResult) {
        checkIfInitialized();
        Timberland.d("recognizer confirm picture");
        Bitmap image;
        try {
            if (!hasConfirmedFrameInSession.get()) {
                Timberland.d("First confirmed frame of session");
                hasConfirmedFrameInSession.set(true);
                frameRepository.clearInternalImagesForSession(receiptId());
            }
            // A captured picture uses its high bitmap and is also written to internal storage; any
            // other result copies bitmap() with the copy flag set to true.
            if (bitmapResult instanceof TakePictureResult) {
                image = BitmapUtils.copy(((TakePictureResult) bitmapResult).high(), false);
                writeFrameToInternal(((TakePictureResult) bitmapResult));
            } else {
                image = BitmapUtils.copy(bitmapResult.bitmap(), true);
            }
            if (frameRepository == null) {
                frameRepository = new FrameUploadRepository(getContext());
            }
            // Nothing is stored or reported when storeFrames is off. A task that completes with a
            // null file is reported as an exception.
            if (scanOptions != null && scanOptions.storeFrames()) {
                try {
                    Objects.requireNonNull(frameRepository.capture(scanOptions, image, receiptId(), bitmapResult.blurScore()))
                        .addOnSuccessListener(file -> {
                            if (file == null) {
                                if (callback != null) {
                                    callback.onException(new Throwable("Unable to confirm picture!"));
                                }
                            } else {
                                if (callback != null) {
                                    callback.onConfirmPicture(file);
                                }
                            }
                        })
                        .addOnFailureListener(throwable -> {
                            Timberland.e(throwable);
                            if (callback != null) {
                                callback.onException(throwable);
                            }
                        });
                } catch (Exception exception) {
                    Timberland.e(exception);
                    if (callback != null) {
                        callback.onException(exception);
                    }
                }
            }
        } catch (Throwable throwable) {
            Timberland.e(throwable);
            if (callback != null) {
                callback.onException(throwable);
            }
        }
    }

    @Override
    public void create() {
        super.create();
        Timberland.d("recognizer create");
    }

    @Override
    public void destroy() {
        super.destroy();
        Timberland.d("destroying recognizer view");
        // Errors from terminate are only logged; the callback is cleared so that no later events
        // are delivered.
        try {
            terminate();
            this.recognizerCallback(null);
        } catch (Exception exception) {
            Timberland.e(exception);
        }
    }

    public void finishedScanning() {
        // Runs at most once per session under the lock. It shuts the dispatcher down instead of
        // cancelling it and stops frame dispatch; the initialization check runs only on the first
        // call.
        synchronized (lock) {
            Timberland.d("recognizer finished scanning " + finishing);
            if (!finishing) {
                checkIfInitialized();
                finishing = true;
                if (dispatcher != null) {
                    dispatcher.shutdown();
                }
                this.stopDispatchingFrames();
            }
        }
    }

    public void lifecycle(@NonNull LifecycleOwner lifecycleOwner) {
        // Adds this view as an observer, so the onCreate through onDestroy overrides below drive
        // the view's own lifecycle methods.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onBlurScoreChange(int blurScore) {
        Timberland.d("recognizer blur score " + blurScore);
    }

    @Override
    public void onCameraFrameException(@NonNull Exception e) {
        Timberland.e(e);
        runOnUIThread(() -> {
            if (callback != null) {
                callback.onException(e);
            }
        });
    }

    @Override
    public void onCameraFrameResults(@NonNull BitmapResult bitmapResult) {
        // Frames are dropped without a dispatcher or after shutdown. For example, with on-device
        // OCR off, only TakePictureResult frames are enqueued, whatever the scan type.
        synchronized (lock) {
            if (dispatcher != null && !dispatcher.isShutdown()) {
                if ((BlinkReceiptSdk.onDeviceOcr() && scanType == ScanType.VIDEO_DEVICE) || bitmapResult instanceof TakePictureResult) {
                    Timberland.d("dispatcher enqueue results");
                    if (bitmapResult instanceof TakePictureResult && !hasConfirmedFrameInSession.get()) {
                        writeFrameToInternal((TakePictureResult) bitmapResult);
                    }
                    dispatcher.enqueue(bitmapResult);
                }
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        this.create();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.destroy();
    }

    @Override
    public void onEdgeDetectionResults(@NonNull EdgeDetectionResult result) {
        this.onRecognizerResult(result);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        this.pause();
    }

    @Override
    public void onProcessStateChanged(int state) {
        Timberland.d("recognizer process state change " + state);
    }

    /**
     * Exceptions from this data callback are only logged and are never passed on to the callback.
     */
    @Override
    public void onRecognizerException(@NonNull RecognizerException exception) {
        Timberland.e(exception);
    }

    @Override
    public void onRecognizerResult(@NonNull RecognizerResult results) {
        runOnUIThread(() -> {
            if (callback != null) {
                callback.onRecognizerResultsChanged(results);
            }
        });
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        this.resume();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        this.start();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        this.stop();
    }

    @Override
    public void pause() {
        super.pause();
        if (dispatcher != null) {
            dispatcher.pause();
        }
        Timberland.d("recognizer pause");
    }

    /**
     * Throws when scanOptions is unset or the dispatcher has been shut down. Only
     * PreliminaryResult updates are handled: each is marked as processing while the dispatcher is
     * working on a frame, then posted to the callback; done and exception events are ignored.
     */
    public void preliminaryResults() {
        checkIfInitialized();
        if (dispatcher != null && dispatcher.isShutdown()) {
            throw new IllegalStateException("Recognizer is already shutdown!");
        }
        Recognizer.getInstance(getContext()).preliminaryResults(dispatcher.state(), new RecognizerCallback() {
            @Override
            public void onRecognizerDone(@NonNull ScanResults scanResults, @NonNull Media image) {
            }

            @Override
            public void onRecognizerException(@NonNull Throwable e) {
            }

            @Override
            public void onRecognizerResultsChanged(@NonNull RecognizerResult results) {
                if (results instanceof PreliminaryResult) {
                    PreliminaryResult preliminaryResults = (PreliminaryResult) results;
                    try {
                        preliminaryResults.processing(dispatcher != null && dispatcher.processingFrame());
                        onRecognizerResult(preliminaryResults);
                    } catch (Exception e) {
                        Timberland.e(e);
                    }
                }
            }
        });
    }

    public void recognizerCallback(@Nullable CameraRecognizerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void resume() {
        super.resume();
        if (dispatcher != null) {
            dispatcher.resume();
        }
        Timberland.d("recognizer resume");
    }

    /**
     * True only when all of these hold: options exist and ask for edges, the recognizer has an
     * edge processor, its above-threshold count has not reached its limit, and it reports the
     * current frame as an Nth frame.
     */
    @Override
    public boolean shouldRunEdgeDetection() {
        EdgeDetectionProcessor recognizerEdgeDetection = Recognizer.getInstance(getContext()).edgeDetection();
        return scanOptions != null &&
                scanOptions.detectEdges() &&
                recognizerEdgeDetection != null &&
                !recognizerEdgeDetection.aboveThresholdCountAtLimit() &&
                recognizerEdgeDetection.isNthFrame();
    }

    @Override
    public void start() {
        super.start();
        if (dispatcher != null) {
            dispatcher.start();
        }
        Timberland.d("recognizer start");
    }

    @Override
    public void stop() {
        super.stop();
        Timberland.d("recognizer stop");
    }

    public void takePicture(@NonNull CameraCaptureListener cameraCaptureListener) {
        checkIfInitialized();
        Timberland.d("recognizer take picture");
        // The capture goes through an interceptor on this view, which also acts as the
        // recognizer's data callback.
        interceptor(new TakePictureInterceptor(BlinkReceiptSdk.sdk(), this, cameraCaptureListener));
    }

    public void terminate() {
        // Cancels the dispatcher but leaves the field set, then terminates the shared recognizer
        // through the application context. requireNonNull throws when the core SDK has no
        // application context.
        synchronized (lock) {
            if (dispatcher != null) {
                Timberland.d("terminate cancel dispatcher");
                dispatcher.cancel();
            }
            Context applicationContext = BlinkReceiptCoreSdk.applicationContext();
            Objects.requireNonNull(applicationContext);
            Recognizer recognizer = Recognizer.getInstance(applicationContext);
            recognizer.terminate();
        }
    }
}

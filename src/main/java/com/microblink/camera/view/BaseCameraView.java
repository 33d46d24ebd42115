package com.microblink.camera.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.microblink.camera.hardware.SuccessCallback;
import com.microblink.camera.hardware.camera.CameraListener;
import com.microblink.camera.hardware.camera.CameraSettings;
import com.microblink.camera.hardware.camera.CameraType;
import com.microblink.camera.hardware.camera.VideoResolutionPreset;
import com.microblink.camera.hardware.camera.frame.CameraFrameFactory;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.util.Log;

/**
 * The view that shows the camera preview and hands its frames to a {@link CameraListener}.
 * <p>
 * It follows its host's life cycle: {@link #create()}, {@link #start()}, {@link #resume()},
 * {@link #pause()}, {@link #stop()} and {@link #destroy()}, each allowed only from the state before
 * it. On resume it asks for the camera: without the CAMERA permission it tells its
 * {@link CameraEventsListener} that the permission was denied; with it, the camera opens with the
 * {@link CameraSettings} that {@link #prepareCameraSettings(CameraSettings)} fills in.
 * <p>
 * This build has no camera device (the host is Robolectric): an opened camera starts its preview
 * and reports it, and frames reach the listener only through {@link #deliverFrame(ICameraFrame)}.
 */
public abstract class BaseCameraView extends FrameLayout implements OnActivityFlipListener {

    public enum CameraViewState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    protected CameraViewState mCameraViewState = CameraViewState.DESTROYED;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private CameraEventsListener cameraEventsListener;
    @Nullable
    private CameraListener cameraListener;
    @Nullable
    private CameraFrameFactory cameraFrameFactory;
    @Nullable
    private CameraSettings cameraSettings;

    private VideoResolutionPreset videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
    private CameraType cameraType = CameraType.CAMERA_DEFAULT;
    private boolean optimizeCameraForNearScan = false;
    private Orientation initialOrientation = Orientation.ORIENTATION_PORTRAIT;
    @Nullable
    private RectF[] meteringAreas;
    private boolean meteringAreasRotateWithDevice;

    private boolean cameraOpened = false;
    private boolean previewStarted = false;
    private boolean torchOn = false;

    public BaseCameraView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener that the opened camera gives its frames to.
     */
    @NonNull
    public abstract CameraListener createCameraListener();

    /**
     * Whether the camera must have autofocus to be used.
     */
    public abstract boolean requireAutofocusFeature();

    /**
     * Fills in what the view asks of the camera before it opens; subclasses add their own wishes.
     */
    public void prepareCameraSettings(@NonNull CameraSettings settings) {
        settings.setCameraType(cameraType);
        settings.setVideoResolutionPreset(videoResolutionPreset);
        settings.setCrashIfAutofocusNotSupported(requireAutofocusFeature());
        settings.setOptimizeCameraForNearScan(optimizeCameraForNearScan);
    }

    public void create() {
        if (mCameraViewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("create() may only be called on a destroyed view (state is " + mCameraViewState.name() + ")");
        }
        cameraListener = createCameraListener();
        cameraSettings = new CameraSettings();
        prepareCameraSettings(cameraSettings);
        mCameraViewState = CameraViewState.CREATED;
    }

    public void start() {
        if (mCameraViewState != CameraViewState.CREATED) {
            throw new IllegalStateException("start() may only be called on a created view (state is " + mCameraViewState.name() + ")");
        }
        mCameraViewState = CameraViewState.STARTED;
    }

    public void resume() {
        if (mCameraViewState != CameraViewState.STARTED) {
            throw new IllegalStateException("resume() may only be called on a started view (state is " + mCameraViewState.name() + ")");
        }
        mCameraViewState = CameraViewState.RESUMED;
        openCamera();
    }

    public void pause() {
        if (mCameraViewState != CameraViewState.RESUMED) {
            throw new IllegalStateException("pause() may only be called on a resumed view (state is " + mCameraViewState.name() + ")");
        }
        mCameraViewState = CameraViewState.STARTED;
        closeCamera();
    }

    public void stop() {
        if (mCameraViewState != CameraViewState.STARTED) {
            throw new IllegalStateException("stop() may only be called on a started view (state is " + mCameraViewState.name() + ")");
        }
        mCameraViewState = CameraViewState.CREATED;
    }

    /**
     * Allowed from any state; a view that is still resumed closes its camera first.
     */
    public void destroy() {
        if (cameraOpened) {
            closeCamera();
        }
        cameraListener = null;
        mCameraViewState = CameraViewState.DESTROYED;
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(this, "Camera permission not granted");
            if (cameraEventsListener != null) {
                cameraEventsListener.onCameraPermissionDenied();
            }
            return;
        }
        cameraOpened = true;
        previewStarted = true;
        Log.d(this, "Camera opened with {}", videoResolutionPreset);
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStarted();
        }
        if (cameraListener != null) {
            cameraListener.onCameraPreviewStarted();
        }
    }

    private void closeCamera() {
        final boolean wasPreviewing = previewStarted;
        cameraOpened = false;
        previewStarted = false;
        torchOn = false;
        if (wasPreviewing) {
            if (cameraEventsListener != null) {
                cameraEventsListener.onCameraPreviewStopped();
            }
            if (cameraListener != null) {
                cameraListener.onCameraPreviewStopped();
            }
        }
    }

    /**
     * Hands a frame of the opened camera to the camera listener, if it takes one now; otherwise the
     * frame is recycled.
     */
    public void deliverFrame(@NonNull ICameraFrame frame) {
        final CameraListener listener = cameraListener;
        if (cameraOpened && listener != null && listener.canReceiveFrame()) {
            listener.onCameraFrame(frame);
        } else {
            frame.recycle();
        }
    }

    public void setCameraFrameFactory(@NonNull CameraFrameFactory factory) {
        this.cameraFrameFactory = factory;
    }

    @Nullable
    public CameraFrameFactory getCameraFrameFactory() {
        return cameraFrameFactory;
    }

    public void setCameraEventsListener(@Nullable CameraEventsListener listener) {
        this.cameraEventsListener = listener;
    }

    @NonNull
    public CameraViewState getCameraViewState() {
        return mCameraViewState;
    }

    public void setVideoResolutionPreset(@NonNull VideoResolutionPreset preset) {
        this.videoResolutionPreset = preset;
    }

    public void setAspectMode(@NonNull CameraAspectMode aspectMode) {
        this.aspectMode = aspectMode;
    }

    @NonNull
    public CameraAspectMode getAspectMode() {
        return aspectMode;
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
        this.optimizeCameraForNearScan = optimize;
    }

    public void setCameraType(@NonNull CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setInitialOrientation(@NonNull Orientation orientation) {
        this.initialOrientation = orientation;
    }

    @NonNull
    public Orientation getInitialOrientation() {
        return initialOrientation;
    }

    /**
     * The areas (fractions of the view) that focus and metering use.
     */
    public void setMeteringAreas(@Nullable RectF[] areas, boolean rotateWithDevice) {
        this.meteringAreas = areas;
        this.meteringAreasRotateWithDevice = rotateWithDevice;
    }

    /**
     * The camera that is open, or null when none is.
     */
    @Nullable
    public CameraType getOpenedCameraType() {
        return cameraOpened ? (cameraType == CameraType.CAMERA_DEFAULT ? CameraType.CAMERA_BACKFACE : cameraType) : null;
    }

    /**
     * Whether the pixels of the opened camera come turned to the left (a sensor mounted at 180).
     */
    public boolean areCameraPixelsLandscapeLeft() {
        return getCameraSensorOrientation() == 180;
    }

    /**
     * The orientation of the camera sensor, in degrees; back cameras are mounted at 90.
     */
    public int getCameraSensorOrientation() {
        return getOpenedCameraType() == CameraType.CAMERA_FRONTFACE ? 270 : 90;
    }

    /**
     * Asks the opened camera to focus on the metering areas.
     */
    public void focusCamera() {
        final CameraListener listener = cameraListener;
        if (cameraOpened && listener != null) {
            listener.onAutofocusStarted(null);
            listener.onAutofocusStopped(null);
        }
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    /**
     * Switches the torch; the callback is told whether the camera did it.
     */
    public void setTorchState(boolean on, @NonNull SuccessCallback callback) {
        final boolean success = cameraOpened && isCameraTorchSupported();
        if (success) {
            torchOn = on;
        }
        callback.onOperationDone(success);
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void changeConfiguration(@NonNull Configuration newConfig) {
        requestLayout();
    }

    protected final void runOnUIThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    /**
     * A {@link CameraListener} that passes the camera's focus and preview events to the view's
     * {@link CameraEventsListener}; subclasses take the frames.
     */
    public abstract class BaseCameraListener implements CameraListener {

        @Override
        public void onAutofocusFailed() {
            if (cameraEventsListener != null) {
                cameraEventsListener.onAutofocusFailed();
            }
        }

        @Override
        public void onAutofocusStarted(@Nullable Rect[] rects) {
            if (cameraEventsListener != null) {
                cameraEventsListener.onAutofocusStarted(rects);
            }
        }

        @Override
        public void onAutofocusStopped(@Nullable Rect[] rects) {
            if (cameraEventsListener != null) {
                cameraEventsListener.onAutofocusStopped(rects);
            }
        }

        @Override
        public void onCameraPreviewStarted() {
        }

        @Override
        public void onCameraPreviewStopped() {
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            if (cameraEventsListener != null) {
                cameraEventsListener.onError(throwable);
            }
        }
    }
}

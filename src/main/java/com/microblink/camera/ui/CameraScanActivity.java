/*
 * Runs a camera screen that scans receipts. It reads its settings from the launching intent, links
 * its views to a presenter and starts a RecognizerView with ScanOptions and a region of interest.
 * The activity plays two roles. As the view side of the presenter contract, it carries out UI
 * commands such as capture, confirm, finish and cancel. As the recognizer callback, it receives
 * camera and recognition events and forwards each one to an optional callback supplied through the
 * intent. A captured frame passes from takePicture through a main-looper handler message that
 * shows the still over the scan region, and confirmPhoto then hands that result back to the
 * recognizer. The presenter is attached in onStart and detached in onStop, where pending handler
 * messages are also dropped.
 */
package com.microblink.camera.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.microblink.BitmapResult;
import com.microblink.BlinkReceiptSdk;
import com.microblink.CameraCaptureListener;
import com.microblink.CameraRecognizerCallback;
import com.microblink.EdgeDetectionConfiguration;
import com.microblink.EdgeDetectionResult;
import com.microblink.FrameCharacteristics;
import com.microblink.Media;
import com.microblink.RecognizerResult;
import com.microblink.RecognizerView;
import com.microblink.ScanOptions;
import com.microblink.camera.hardware.SuccessCallback;
import com.microblink.camera.hardware.camera.VideoResolutionPreset;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.ui.internal.AccessibilityCompatManager;
import com.microblink.camera.ui.internal.CameraScanContract;
import com.microblink.camera.ui.internal.CameraScanPresenter;
import com.microblink.camera.view.BaseCameraView;
import com.microblink.camera.view.CameraAspectMode;
import com.microblink.core.InitializeCallback;
import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;

import java.io.File;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.annotation.DrawableRes;
import unnamed.Injector;
import androidx.annotation.Nullable;
import unnamed.ViewHelper;

/**
 * onCreate reads most extras once, but toast reads TOAST_MESSAGES_EXTRA again on every call, so
 * that setting is checked each time a message would be shown.
 */
public class CameraScanActivity extends AppCompatActivity implements CameraScanContract.View, CameraRecognizerCallback {

    /**
     * If this extra is set to {@code true}, then the activity will be in full screen mode. Otherwise,
     * the toolbar and status bar will be visible.
     */
    public static final String FULL_SCREEN_EXTRA = "fullScreenExtra";

    /**
     * If this extra is set to {@code false}, then Toast messages will be hidden. Otherwise,
     * the activity will show Toast messages.
     */
    public static final String TOAST_MESSAGES_EXTRA = "toastMessagesExtra";

    /**
     * Place license key here when using this activity
     */
    public static final String LICENSE_KEY_EXTRA = "licenseKeyExtra";

    /**
     * Onscreen hint to display when no receipt is detected.
     */
    public static final String TOP_SCANNING_HINT_EXTRA = "topScanningHintExtra";

    /**
     * Onscreen hint to display when no receipt is detected.
     */
    public static final String BOTTOM_SCANNING_HINT_EXTRA = "bottomHintExtra";

    /**
     * Onscreen hint to display once photo has been captured.
     */
    public static final String BOTTOM_SCANNED_HINT_EXTRA = "bottomScannedHintExtra";

    /**
     * Intent key for custom text on the move-closer label. When the extra is absent, onCreate uses
     * the recognizer_camera_scanning_move_closer string resource.
     */
    public static final String MOVE_CLOSER_MESSAGE = "moveCloserMessage";
    /**
     * Onscreen hint to display once photo has been captured.
     */
    public static final String TOP_SCANNED_HINT_EXTRA = "topScannedHintExtra";

    /**
     * Determines whether alternative/ Confirm Picture text should be displayed or Done instead
     */
    public static final String FINISH_SCANNED_EXTRA = "finishScannedExtra";

    /**
     * If this extra is set to {@code true}, then the receipt edge views will be shown.
     */
    public static final String SHOW_RECEIPT_EDGE_EXTRA = "showReceiptEdgeExtra";

    /**
     * If this extra is set to {@code true}, then the screen will be kept on while scanning.
     */
    public static final String KEEP_SCREEN_ON_EXTRA = "keepScreenOnExtra";

    /**
     * Set a scan options bundle to this extra with a ScanOptions object
     */
    public static final String BUNDLE_EXTRA = "bundleExtra";

    /**
     * Set a ScanOptions object to this extra to use a custom configuration.
     * <p>
     * If not set, the camera resolution will be set to 720p.
     */
    public static final String SCAN_OPTIONS_EXTRA = "scanOptionsExtra";

    /**
     * Receipt Scan Result
     */
    public static final String DATA_EXTRA = "dataExtra";

    /**
     * There is no result if user cancels the scanning process
     */
    public static final String SCANNING_CANCEL_EXTRA = "scanningCancelExtra";

    /**
     * There is no result if user cancels the scanned process
     */
    public static final String SCANNED_CANCEL_EXTRA = "scannedCancelExtra";

    /**
     * If this extra is set, that {@link RecognizerView} will use the given view port rectangle.
     */
    public static final String VIEW_PORT_EXTRA = "viewPortExtra";

    /**
     * Set to true to enable enhanced auto focus.
     */
    public static final String ENABLE_ENHANCED_AUTO_FOCUS_EXTRA = "enhancedAutoFocusExtra";

    /**
     * A {@link CameraRecognizerCallback} that receives the camera and recognizer events.
     */
    public static final String CAMERA_RECOGNIZER_CALLBACK_EXTRA = "cameraRecognizerCallbackExtra";

    /**
     * The media produced by the scan.
     */
    public static final String MEDIA_EXTRA = "mediaExtra";

    /**
     * Message sent once a captured frame is ready to be displayed
     */
    private static final int BITMAP_ROTATION_COMPLETED = 1000;
    /**
     * Delay in milliseconds. It is used both before a captured frame is shown and before the
     * activity finishes with results, so the progress bar stays visible for at least this long
     * after either event.
     */
    private static final long PROGRESS_BAR_DELAY = 400;

    /**
     * Optional listener read from CAMERA_RECOGNIZER_CALLBACK_EXTRA in onCreate. It is null when
     * the extra is absent, so every forwarding method checks it before calling.
     */
    private CameraRecognizerCallback callback;

    /**
     * Created in onCreate from this activity and the intent, and replaceable through setPresenter.
     * Every button click and every capture or confirm step is reported to whichever instance is
     * held here.
     */
    private CameraScanContract.Presenter presenter;
    private ImageButton torchButton;
    private TextView cancelBtn;
    private TextView doneBtn;
    private TextView tipView;
    private TextView hintView;
    private TextView moveCloserView;
    private TextView framesCaptured;
    private ProgressBar progressBar;
    private DynamicViewPort dynamicViewPort;
    private FrameLayout captureShutter;
    private FrameLayout capturedFrameOverlay;
    private ImageButton cameraButton;
    private ImageView capturedImageView;
    private ImageView confirmedImageView;
    private RecognizerView recognizerView;
    /**
     * Set by the takePicture success callback. confirmPhoto does nothing while this is null.
     */
    private BitmapResult capturedResult;
    /**
     * The same bitmap is shown in capturedImageView by the handler and later moved to
     * confirmedImageView when the confirm animation ends.
     */
    private Bitmap capturedBitmap;
    /**
     * Bound to the main looper, so the view updates after a capture run on the main thread
     * whatever thread delivered the capture. It also carries the delayed finish in
     * onRecognizerDone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Runs PROGRESS_BAR_DELAY after a capture. It hides the progress bar, flashes the
                // shutter, shows the still, blacks out the viewport, tells the presenter a photo
                // was captured and switches the camera button to the add drawable.
                case BITMAP_ROTATION_COMPLETED:
                    progressBar.setVisibility(View.GONE);
                    animateShutter();
                    capturedImageView.setImageBitmap(capturedBitmap);
                    dynamicViewPort.setBackgroundColorViewPort(android.R.color.black);
                    presenter.onPhotoCaptured();
                    setBackground(CameraScanActivity.this, cameraButton, R.drawable.add_button_selector);
                    break;
                default:
                    break;
            }
            // Every message is reported as handled, including unknown codes that fall to the
            // default branch.
            return true;
        }
    });

    // The region of interest for the activity.
    private RectF scanRegion;

    @Override
    public void setPresenter(@NonNull CameraScanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Paints the shutter layer black and fades its alpha from 1 to 0 over 500 ms. The layer is
     * left transparent until the next capture.
     */
    private void animateShutter() {
        captureShutter.setBackgroundColor(ContextCompat.getColor(captureShutter.getContext(), android.R.color.black));
        ObjectAnimator.ofFloat(captureShutter, View.ALPHA, 1, 0)
                .setDuration(500)
                .start();
    }

    @NonNull
    private RectF defaultRegionOfInterest() {
        final float defaultScanPercentage = 0.9f;
        final float left = 0.05f;
        final float top = 0.1f;
        final float right = 0.95f;
        final float bottom = defaultScanPercentage;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Lets the global layout listener unregister itself, so it adds the two image views only on
     * the first layout pass.
     */
    private void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    private void setBackground(Context context, View view, @DrawableRes int res) {
        view.setBackground(ContextCompat.getDrawable(context, res));
    }

    /**
     * Shows a long toast unless TOAST_MESSAGES_EXTRA is false. A missing extra means toasts are
     * shown, and a null intent suppresses them.
     */
    private void toast(@NonNull String msg) {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra(TOAST_MESSAGES_EXTRA, true)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void cancelButtonText(@NonNull String text) {
        ViewHelper.setText(cancelBtn, text);
        cancelBtn.setContentDescription(text);
    }

    /**
     * Both buttons are disabled first so no further exit can be started. Any failure while
     * terminating the recognizer is logged and not rethrown, so the activity always finishes with
     * RESULT_CANCELED and no data.
     */
    @Override
    public void cancelScan() {
        cancelBtn.setEnabled(false);
        doneBtn.setEnabled(false);
        try {
            recognizerView.terminate();
        } catch (Exception e) {
            Timberland.e(e);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void captureContentDescription(@NonNull String text) {
        cameraButton.setContentDescription(text);
    }

    /**
     * Shows the progress bar, then requests a picture. On success the result is stored and the
     * display step is deferred through the handler. On failure the error is logged and a toast is
     * shown.
     */
    @Override
    public void captureFrame() {
        progressBar.setVisibility(View.VISIBLE);
        recognizerView.takePicture(new CameraCaptureListener() {
            @Override
            public void onCaptured(@NonNull BitmapResult bitmapResult) {
                capturedResult = bitmapResult;
                capturedBitmap = bitmapResult.bitmap();

                // obtainMessage takes a pooled Message. Setting what routes it to the
                // BITMAP_ROTATION_COMPLETED case in the handler.
                Message message = handler.obtainMessage();
                message.what = BITMAP_ROTATION_COMPLETED;
                handler.sendMessageDelayed(message, PROGRESS_BAR_DELAY);
            }

            @Override
            public void onException(@NonNull Throwable throwable) {
                Timberland.e(throwable);
                toast(getString(R.string.recognizer_camera_frame_error));
            }
        });
    }

    @Override
    public void capturedFrameCount(int count) {
        // Formatting with Locale.US keeps the count in plain ASCII digits on any device locale, so
        // 3 always becomes "3".
        final String num = String.format(Locale.US, "%d", count);
        ViewHelper.setText(framesCaptured, num);
        framesCaptured.setContentDescription(num);
    }

    /**
     * Acts only after a frame has been captured. It restores the see-through viewport, shows the
     * done button, optionally animates the still away, switches the camera button back, passes the
     * result to confirmPicture and notifies the presenter.
     */
    @Override
    public void confirmPhoto(boolean animate) {
        if (capturedResult != null) {
            dynamicViewPort.setBackgroundColorViewPort(R.color.see_through_black);
            doneBtn.setVisibility(View.VISIBLE);
            if (animate) {
                // A zero-duration animation jumps the confirmed view up by its own height without
                // visible motion, before the captured view moves to the same offset.
                confirmedImageView.animate().translationY(-confirmedImageView.getHeight()).setDuration(0);
                // The captured still slides up by its own height over 750 ms. The listener below
                // then moves the bitmap onto the confirmed view.
                capturedImageView.animate().translationY(-capturedImageView.getHeight()).setDuration(750).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reset original camera overlay
                        confirmedImageView.setImageBitmap(capturedBitmap);
                        // The captured view is cleared before it returns to offset 0, so the still
                        // does not show again inside the scan region.
                        capturedImageView.setImageBitmap(null);

                        // Reset position for future animations
                        ObjectAnimator.ofFloat(capturedImageView, View.TRANSLATION_Y, 0f).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            setBackground(this, cameraButton, R.drawable.camera_button_selector);
            recognizerView.confirmPicture(capturedResult);
            presenter.onPhotoConfirmed();
        }
    }

    /**
     * Changes only clickability. The enabled state is separate and is turned off by cancelScan and
     * finishScan.
     */
    @Override
    public void disableDoneButton() {
        doneBtn.setClickable(false);
    }

    /**
     * Undoes what the handler showed after a capture: the see-through viewport, the camera
     * drawable and the still image.
     */
    @Override
    public void discardCapturedFrame() {
        dynamicViewPort.setBackgroundColorViewPort(R.color.see_through_black);
        setBackground(this, cameraButton, R.drawable.camera_button_selector);
        capturedImageView.setImageBitmap(null);
    }

    @Override
    public void displayDoneButton(boolean display) {
        doneBtn.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayHint(boolean display) {
        hintView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayTip(boolean display) {
        tipView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayTorch(boolean display) {
        torchButton.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doneButtonText(@NonNull String text) {
        ViewHelper.setText(doneBtn, text);
        doneBtn.setContentDescription(text);
    }

    /**
     * Paired with disableDoneButton. onCreate starts the done button unclickable, so this call is
     * required before a tap reaches the presenter.
     */
    @Override
    public void enableDoneButton() {
        doneBtn.setClickable(true);
    }

    /**
     * Locks both buttons, hides the move-closer label, shows the progress bar and tells the
     * recognizer that scanning is finished. The activity returns data only once onRecognizerDone
     * is called.
     */
    @Override
    public void finishScan() {
        cancelBtn.setEnabled(false);
        doneBtn.setEnabled(false);
        moveCloserView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        recognizerView.finishedScanning();
    }

    @Override
    public void hintMsg(@NonNull String text) {
        ViewHelper.setText(hintView, text);
        hintView.setContentDescription(text);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to the recognizer view. The null check skips this while
        // the field is not yet assigned.
        if (recognizerView != null) {
            recognizerView.changeConfiguration(newConfig);
        }
    }

    @Override
    public void onConfirmPicture(@NonNull File pictureFile) {
        if (callback != null) {
            callback.onConfirmPicture(pictureFile);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.inject(this);

        super.onCreate(savedInstanceState);
        final boolean fullScreen = getIntent().getBooleanExtra(FULL_SCREEN_EXTRA, false);
        final boolean keepScreenOn = getIntent().getBooleanExtra(KEEP_SCREEN_ON_EXTRA, false);
        final Window window = getWindow();
        // requestWindowFeature has to run before setContentView further down, which is why all
        // window setup comes first.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decor = window.getDecorView();
            // These flags hide the status and navigation bars and lay the content out beneath
            // them.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (keepScreenOn) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_camera_scan);
        final TextView rightReceiptEdge = (TextView) findViewById(R.id.right_receipt_edge);
        final TextView leftReceiptEdge = (TextView) findViewById(R.id.left_receipt_edge);

        recognizerView = (RecognizerView) findViewById(R.id.recognizer);
        cameraButton = (ImageButton) findViewById(R.id.camera_button);
        torchButton = (ImageButton) findViewById(R.id.torch_button);
        captureShutter = (FrameLayout) findViewById(R.id.captured_frame_shutter);
        framesCaptured = (TextView) findViewById(R.id.frames_captured);
        cancelBtn = (TextView) findViewById(R.id.cancel);
        doneBtn = (TextView) findViewById(R.id.done);
        hintView = (TextView) findViewById(R.id.camera_capture_hint);
        tipView = (TextView) findViewById(R.id.camera_capture_tip);
        moveCloserView = (TextView) findViewById(R.id.move_closer_label);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        dynamicViewPort = (DynamicViewPort) findViewById(R.id.dynamic_view_port);
        capturedFrameOverlay = (FrameLayout) findViewById(R.id.captured_frame_overlay);
        // The presenter gets the intent, so it reads the extras it needs itself. It is built only
        // after every view field is assigned.
        presenter = new CameraScanPresenter(this, getIntent());

        // Each click goes first to ViewHelper.onClick and is then forwarded to the presenter,
        // which decides the outcome.
        doneBtn.setOnClickListener(view -> {
            ViewHelper.onClick(view);
            presenter.onFinishedScanPressed();
        });

        cancelBtn.setOnClickListener(view -> {
            ViewHelper.onClick(view);
            presenter.onCancelScanPressed();
        });

        cameraButton.setOnClickListener(view -> {
            ViewHelper.onClick(view);
            presenter.onCaptureFrameButtonClicked();
        });

        torchButton.setOnClickListener(view -> {
            ViewHelper.onClick(view);
            presenter.onTorchButtonPressed();
        });

        // Stays null when the extra is absent, and every forwarding method allows for that.
        callback = getIntent().getParcelableExtra(CAMERA_RECOGNIZER_CALLBACK_EXTRA);

        recognizerView.enableEnhancedAutofocus(getIntent().getBooleanExtra(ENABLE_ENHANCED_AUTO_FOCUS_EXTRA, false));

        // Initialize SDK
        if (!BlinkReceiptSdk.initialized()) {
            // The SDK is initialized only if it is not already set up and a non-empty license key
            // was supplied. onComplete is empty, so the setup below does not wait for it. On
            // failure the error is logged, a toast is shown and the activity finishes.
            final String licenseKey = getIntent().getStringExtra(LICENSE_KEY_EXTRA);
            if (!StringUtils.isNullOrEmpty(licenseKey)) {
                BlinkReceiptSdk.initialize(getApplicationContext(), licenseKey, new InitializeCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onException(@NonNull Throwable throwable) {
                        Timberland.e(throwable);
                        toast(throwable.toString());
                        finish();
                    }
                });
            }
        }
        // Both edge labels stay hidden unless SHOW_RECEIPT_EDGE_EXTRA is true.
        final boolean displayReceiptEdge = getIntent().getBooleanExtra(SHOW_RECEIPT_EDGE_EXTRA, false);
        rightReceiptEdge.setVisibility(displayReceiptEdge ? View.VISIBLE : View.GONE);
        leftReceiptEdge.setVisibility(displayReceiptEdge ? View.VISIBLE : View.GONE);
        // getBundleExtra returns null when BUNDLE_EXTRA is absent. Both that bundle and its inner
        // ScanOptions are optional; without ScanOptions the camera runs at 720p with a default
        // edge detection configuration.
        final Bundle scanOptionsBundle = getIntent().getBundleExtra(BUNDLE_EXTRA);
        ScanOptions scanOptions = scanOptionsBundle != null ? scanOptionsBundle.getParcelable(SCAN_OPTIONS_EXTRA) : null;
        if (scanOptions == null) {
            scanOptions = ScanOptions.newBuilder()
                    .frameCharacteristics(FrameCharacteristics.newBuilder()
                            .videoResolutionPreset(VideoResolutionPreset.VIDEO_RESOLUTION_720p).build())
                    .edgeDetectionConfiguration(EdgeDetectionConfiguration.newBuilder().build()).build();
        }
        // If no view port rectangle is given, fall back to the default region.
        scanRegion = getIntent().getParcelableExtra(VIEW_PORT_EXTRA);

        // The done button stays unclickable until enableDoneButton is called.
        doneBtn.setClickable(false);

        if (scanRegion == null) {
            scanRegion = defaultRegionOfInterest();
        }
        // scanRegion may throw IllegalArgumentException for a rectangle it rejects. The fallback
        // branch also sets metering areas at once, while the normal path sets them in
        // onPreviewStarted.
        try {
            recognizerView.scanRegion(scanRegion);
            // setViewPort takes left, top, width and height. For the default region that is 0.05,
            // 0.1, 0.9 and 0.8.
            dynamicViewPort.setViewPort(scanRegion.left, scanRegion.top, scanRegion.width(), scanRegion.height());
        } catch (IllegalArgumentException exc) {
            // the given scan region is invalid
            // fall back to default region of interest
            scanRegion = defaultRegionOfInterest();
            recognizerView.scanRegion(scanRegion);
            dynamicViewPort.setViewPort(scanRegion.left, scanRegion.top, scanRegion.width(), scanRegion.height());
            recognizerView.setMeteringAreas(new RectF[]{scanRegion}, true);

            // notify the user with the proper description that the given scan region didn't work
            new AlertDialog.Builder(this).
                    setTitle(getString(R.string.recognizer_invalid_scan_region)).
                    setMessage(R.string.recognizer_invalid_scan_region_message).
                    setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // The dialog only informs the user. Dismissing it changes nothing, because
                        // the default region is already in place.
                        ViewHelper.onDialogClick(dialog, which);
                        dialog.dismiss();
                    }).
                    show();
        }
        // Both image views are created in code and added to the overlay only after its first
        // layout, once its size is known.
        capturedImageView = new ImageView(this);
        confirmedImageView = new ImageView(this);

        // Position the captured image views over the scan region
        capturedFrameOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                capturedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                confirmedImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Fractions become pixel margins. For a 1000x2000 overlay with the default region,
                // the margins are left 50, top 200, right 1000-950=50 and bottom 2000-1800=200.
                final int overlayHeight = capturedFrameOverlay.getHeight();
                final int overlayWidth = capturedFrameOverlay.getWidth();
                // -1 is MATCH_PARENT in both directions, so the margins alone decide the size of
                // each image view.
                FrameLayout.LayoutParams margins = new FrameLayout.LayoutParams(-1, -1);
                margins.setMargins(
                        (int) (overlayWidth * scanRegion.left),
                        (int) (overlayHeight * scanRegion.top),
                        (int) (overlayWidth - (overlayWidth * scanRegion.right)),
                        (int) (overlayHeight - (overlayHeight * scanRegion.bottom)));

                capturedFrameOverlay.addView(capturedImageView, margins);
                capturedFrameOverlay.addView(confirmedImageView, margins);

                // Removing the listener here stops later layouts from adding the same views to the
                // overlay again.
                removeOnGlobalLayoutListener(capturedFrameOverlay, this);
            }
        });
        final String moveCloserValue;
        // hasExtra makes any supplied value take priority over the string resource.
        if (getIntent().hasExtra(MOVE_CLOSER_MESSAGE)) {
            moveCloserValue = getIntent().getStringExtra(MOVE_CLOSER_MESSAGE);
        } else {
            moveCloserValue = getString(R.string.recognizer_camera_scanning_move_closer);
        }
        ViewHelper.setText(moveCloserView, moveCloserValue);
        moveCloserView.setContentDescription(moveCloserValue);
        // The preset comes either from the caller's ScanOptions or from the 720p default built
        // above. When it is null the recognizer's own setting is left unchanged.
        final VideoResolutionPreset videoResolutionPreset = scanOptions.frameCharacteristics().videoResolutionPreset();
        if (videoResolutionPreset != null) {
            recognizerView.setVideoResolutionPreset(videoResolutionPreset);
        }
        // ASPECT_FILL makes the preview fill the view rather than letterbox it.
        recognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
        // This activity receives every recognizer event and relays it to the optional callback.
        recognizerView.recognizerCallback(this);
        try {
            recognizerView.lifecycle(this);
            recognizerView.initialize(scanOptions);
        } catch (Throwable throwable) {
            Timberland.e(throwable);
            toast(throwable.toString());
            setResult(RESULT_OK);
            finish();
        }
        // Portrait is set as the starting orientation after initialization has been attempted.
        recognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
    }

    @Override
    public void onException(@NonNull Throwable throwable) {
        // Pure relay, and it is skipped when no callback was supplied.
        if (callback != null) {
            callback.onException(throwable);
        }
    }

    @Override
    public void onPermissionDenied() {
        if (callback != null) {
            callback.onPermissionDenied();
        }
    }

    @Override
    public void onPreviewStarted() {
        // A preview-started event that arrives after the view stopped being RESUMED is logged and
        // ignored, so metering and torch state are never applied to a paused camera.
        if (recognizerView.getCameraViewState() != BaseCameraView.CameraViewState.RESUMED) {
            Timberland.w("Camera preview started callback received after view was paused");
            return;
        }
        // Focuses metering on the scan region, then reports torch support to the presenter so it
        // can decide whether to show the torch button.
        recognizerView.setMeteringAreas(new RectF[]{scanRegion}, true);
        presenter.onTorchAvailable(recognizerView.isCameraTorchSupported());
        if (callback != null) {
            callback.onPreviewStarted();
        }

    }

    @Override
    public void onPreviewStopped() {
        if (callback != null) {
            callback.onPreviewStopped();
        }
    }

    @Override
    public void onRecognizerDone(@NonNull ScanResults results, @NonNull Media media) {
        // The result intent carries the scan results under DATA_EXTRA and the media under
        // MEDIA_EXTRA after PROGRESS_BAR_DELAY. If onStop runs before then,
        // removeCallbacksAndMessages drops this posted finish.
        handler.postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            setResult(RESULT_OK, new Intent()
                    .putExtra(DATA_EXTRA, results)
                    .putExtra(MEDIA_EXTRA, media)
            );
            finish();
        }, PROGRESS_BAR_DELAY);

        // The optional callback is notified right away, before the delayed finish above has run.
        if (callback != null) {
            callback.onRecognizerDone(results, media);
        }
    }

    @Override
    public void onRecognizerException(@NonNull Throwable throwable) {
        // The callback hears about the failure first. The activity then shows a toast and finishes
        // with RESULT_OK and no data intent.
        if (callback != null) {
            callback.onRecognizerException(throwable);
        }
        toast(throwable.toString());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRecognizerResultsChanged(@NonNull RecognizerResult result) {
        // Only edge detection results change the UI, and that work is posted to the main thread.
        // Every result, of any type, is still forwarded to the callback below.
        if (result instanceof EdgeDetectionResult) {
            final EdgeDetectionResult edgeDetectionResult = (EdgeDetectionResult) result;
            handler.post(() -> {
                // Once the presenter reports the scan is finishing, the label is forced hidden and
                // nothing is announced.
                if (presenter != null && presenter.isFinishingScan()) {
                    // If the scan is finished, then don't announce the content description
                    moveCloserView.setVisibility(View.GONE);
                    return;
                }
                final int engineState = edgeDetectionResult.state().state();
                switch (engineState) {
                    // State 1 shows the move-closer label and announces its content description
                    // through accessibility. Every other state hides the label.
                    case 1:
                        moveCloserView.setVisibility(View.VISIBLE);
                        final String textComponent;
                        try {
                            // The cast fails if the content description is a CharSequence that is
                            // not a String. The catch below logs that failure, so the announcement
                            // is simply skipped.
                            textComponent = (String) moveCloserView.getContentDescription();
                            if (!StringUtils.isNullOrEmpty(textComponent)) {
                                AccessibilityCompatManager.getInstance(getApplicationContext()).annoucement(CameraScanActivity.class, textComponent);
                            }
                        } catch (Exception e) {
                            Timberland.e(e);
                        }
                        break;
                    default:
                        // Hide the hint for any other state
                        moveCloserView.setVisibility(View.GONE);
                        break;
                }
            });
        }
        if (callback != null) {
            callback.onRecognizerResultsChanged(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached on every start and detached on every stop, so it only drives
        // this view while the activity is visible.
        presenter.onViewAttached(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending capture display and the delayed finish from onRecognizerDone before
        // the presenter is detached.
        handler.removeCallbacksAndMessages(null);
        presenter.onViewDetached();
    }

    @Override
    public void setEnableCaptureFrameBtn(boolean enable) {
        // Only the enabled state changes here. The drawable is switched separately by the capture
        // and confirm steps.
        cameraButton.setEnabled(enable);
    }

    @Override
    public void tipMsg(@NonNull String text) {
        ViewHelper.setText(tipView, text);
        tipView.setContentDescription(text);
    }

    @Override
    public void toggleTorch(boolean success, @NonNull SuccessCallback successCallback) {
        // The success flag is passed on as the torch state to set. successCallback reports the
        // outcome back to the caller.
        recognizerView.setTorchState(success, successCallback);
    }
}

/*
 * Drives the camera scan screen as a two-mode state machine. In scan mode, the capture button
 * grabs a frame and switches to capture mode with its hint, cancel text and done text. In capture
 * mode, a second press asks the view to confirm the photo, and cancel discards the frame and
 * returns to scan mode. The view reports back through onPhotoCaptured, which re-enables capture,
 * and onPhotoConfirmed, which counts the frame and returns to scan mode. onViewAttached must run
 * before the button and photo handlers, because they call the stored view.
 */
package com.microblink.camera.ui.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.microblink.camera.ui.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraScanPresenter implements CameraScanContract.Presenter {

    @NonNull
    private final Context context;

    /**
     * SCAN_MODE is the starting state; cancel in capture mode and onPhotoConfirmed both restore
     * it.
     */
    private static final int SCAN_MODE = 0;
    private static final int CAPTURE_MODE = 1;

    private final String initialCapturedFrameTip;
    private final String capturedFrameTip;
    private final String scanningHint;
    private final String captureScanningHint;
    private final String scanningCancelText;
    private final String captureCancelText;
    private final String finishScanText;

    /**
     * Counts frames confirmed through onPhotoConfirmed; zero decides whether the first-capture tip
     * shows and whether the done button is disabled or hidden.
     */
    private int framesCapturedCount = 0;
    /**
     * Starts false and flips only when the view reports that the torch switched.
     */
    private boolean isTorchOn;
    private int state;
    private CameraScanContract.View view;

    /**
     * Atomic so it can be read from any thread; it is set in onFinishedScanPressed and never
     * cleared here.
     */
    private final AtomicBoolean isFinishingScan = new AtomicBoolean();

    public CameraScanPresenter(@NonNull Context context, @NonNull Intent intent) {
        this.context = context;
        state = SCAN_MODE;

        // Each text uses its intent extra when that key is present, otherwise the matching string
        // resource.
        if (intent.hasExtra("bottomHintExtra")) {
            initialCapturedFrameTip = intent.getStringExtra("bottomHintExtra");
        }else{
            initialCapturedFrameTip = context.getString(R.string.recognizer_camera_bottom_scanning_hint);
        }

        if (intent.hasExtra("bottomScannedHintExtra")) {
            capturedFrameTip = intent.getStringExtra("bottomScannedHintExtra");
        }else{
            capturedFrameTip = context.getString(R.string.recognizer_camera_bottom_scanned_hint);
        }

        if (intent.hasExtra("topScanningHintExtra")) {
            scanningHint = intent.getStringExtra("topScanningHintExtra");
        }else{
            scanningHint = context.getString(R.string.recognizer_camera_top_scanning_hint);
        }

        if (intent.hasExtra("topScannedHintExtra")) {
            captureScanningHint = intent.getStringExtra("topScannedHintExtra");
        }else{
            captureScanningHint = context.getString(R.string.recognizer_camera_top_scanned_hint);
        }

        if (intent.hasExtra("scanningCancelExtra")) {
            scanningCancelText = intent.getStringExtra("scanningCancelExtra");
        }else{
            scanningCancelText = context.getString(R.string.recognizer_camera_scanning_cancel);
        }

        if (intent.hasExtra("scannedCancelExtra")) {
            captureCancelText = intent.getStringExtra("scannedCancelExtra");
        }else{
            captureCancelText = context.getString(R.string.recognizer_camera_scanned_cancel);
        }

        if (intent.hasExtra("finishScannedExtra")) {
            finishScanText = intent.getStringExtra("finishScannedExtra");
        }else{
            finishScanText = context.getString(R.string.recognizer_camera_scanned_finish);
        }
    }

    @Override
    public boolean isFinishingScan() {
        return isFinishingScan.get();
    }

    @Override
    public void onViewAttached(CameraScanContract.View view) {
        this.view = view;

        // On attach the tip shows capturedFrameTip; initialCapturedFrameTip appears only on the
        // first capture with zero confirmed frames.
        view.tipMsg(capturedFrameTip);
        view.hintMsg(scanningHint);
        view.cancelButtonText(scanningCancelText);
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void onCaptureFrameButtonClicked() {


        if(state == SCAN_MODE){

            view.captureContentDescription(context.getString(R.string.recognizer_camera_button_add_another_content_desc));

            view.enableDoneButton();
            // The capture button stays disabled until the view calls onPhotoCaptured.
            view.setEnableCaptureFrameBtn(false);
            view.captureFrame();
            view.displayDoneButton(true);

            view.hintMsg(captureScanningHint);
            view.displayHint(true);

            // With framesCapturedCount at 0, the initial tip is shown; after one confirmation the
            // count is 1 and the current tip is left unchanged.
            if(framesCapturedCount == 0){
                view.tipMsg(initialCapturedFrameTip);
                view.displayTip(true);
            }

            view.cancelButtonText(captureCancelText);
            view.doneButtonText(finishScanText);

            state = CAPTURE_MODE;
        }else{

            // A press in capture mode asks for confirmation; state stays CAPTURE_MODE until
            // onPhotoConfirmed sets SCAN_MODE.
            view.captureContentDescription(context.getString(R.string.recognizer_camera_button_content_desc));
            view.confirmPhoto(true);
            view.cancelButtonText(scanningCancelText);

            if(framesCapturedCount == 0){
                view.doneButtonText(null);
            }

            view.tipMsg(capturedFrameTip);
        }
    }

    @Override
    public void onCancelScanPressed() {
        if (state == SCAN_MODE) {
            // A cancel in scan mode leaves the scan screen.
            view.cancelScan();
        } else {

            view.setEnableCaptureFrameBtn(true);

            view.hintMsg(scanningHint);
            view.cancelButtonText(scanningCancelText);

            // With no confirmed frames, the done button is disabled and its text cleared; with one
            // or more, the button is hidden.
            if(framesCapturedCount == 0){
                view.disableDoneButton();
                view.doneButtonText(null);
            }else{
                view.displayDoneButton(false);
            }

            view.displayTip(false);
            // Discards the pending frame, then returns to scan mode.
            view.discardCapturedFrame();
            state = SCAN_MODE;
        }
    }

    @Override
    public void onFinishedScanPressed() {
        // A frame still pending in capture mode gets confirmPhoto(false) before the view finishes.
        if(state == CAPTURE_MODE){
            view.confirmPhoto(false);
        }

        // Set before finishScan is called, so isFinishingScan already returns true while the view
        // finishes.
        isFinishingScan.set(true);
        view.finishScan();
    }

    @Override
    public void onPhotoCaptured() {
        view.setEnableCaptureFrameBtn(true);
    }

    @Override
    public void onPhotoConfirmed() {
        view.cancelButtonText(scanningCancelText);
        // Pre-increment sends the new total: a count of 0 becomes 1, and the view receives 1.
        view.capturedFrameCount(++framesCapturedCount);
        state = SCAN_MODE;
    }

    @Override
    public void onRecognizerException() {
        view.cancelScan();
    }

    @Override
    public void onTorchAvailable(boolean available) {
        view.displayTorch(available);
    }

    @Override
    public void onTorchButtonPressed() {
        // Requests the opposite of the tracked state; isTorchOn flips only in the callback on
        // success, so a failed switch leaves it unchanged.
        view.toggleTorch(!isTorchOn, success -> {
            if (success) {
                isTorchOn = !isTorchOn;
            }
        });
    }
}

/*
 * Pairs the camera scan screen's view with its presenter. The presenter reacts to button presses
 * and capture events and calls the View's setters to change texts, hints, tips and buttons. The
 * presenter re-declares four callbacks it inherits.
 */
package com.microblink.camera.ui.internal;

import androidx.annotation.NonNull;

public interface CameraScanContract {

    interface View extends CameraScanView<Presenter> {

        void captureFrame();

        void discardCapturedFrame();

        /**
         * CameraScanPresenter passes the running total of confirmed frames, already incremented.
         */
        void capturedFrameCount(int count);

        void displayTip(boolean display);

        void setEnableCaptureFrameBtn(boolean enabled);

        void enableDoneButton();

        void disableDoneButton();

        void tipMsg(String msg);

        void hintMsg(String msg);

        void captureContentDescription(@NonNull String description);

        void cancelButtonText(String text);

        void displayDoneButton(boolean display);

        /**
         * CameraScanPresenter passes null to clear the text while no frame has been confirmed.
         */
        void doneButtonText(String text);

        /**
         * CameraScanPresenter passes true from a capture press in capture mode and false when
         * finishing from capture mode.
         */
        void confirmPhoto(boolean confirmed);
        void displayHint(boolean display);
    }

    interface Presenter extends RecognizerPresenter<CameraScanContract.View> {

        boolean isFinishingScan();

        void onCaptureFrameButtonClicked();

        @Override
        void onCancelScanPressed();

        @Override
        void onFinishedScanPressed();

        void onPhotoCaptured();

        void onPhotoConfirmed();

        @Override
        void onTorchAvailable(boolean available);

        @Override
        void onTorchButtonPressed();
    }
}

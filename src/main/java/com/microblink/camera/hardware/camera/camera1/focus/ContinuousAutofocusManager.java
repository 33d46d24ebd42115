package com.microblink.camera.hardware.camera.camera1.focus;

import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.DeviceManager;
import com.microblink.camera.hardware.camera.AutofocusListener;

/**
 * Follows a camera in continuous-picture mode, which focuses by itself: its focus moves are told
 * to the listener. An asked focus is one auto-focus sweep, after which the camera goes back to
 * focusing by itself. When focusing began by itself before an image capture, no sweep is made
 * after the capture.
 */
public class ContinuousAutofocusManager extends AutoFocusManager implements Camera.AutoFocusMoveCallback {

    private final boolean focusingAutomaticallyBeganBeforeImageCapture;

    public ContinuousAutofocusManager(@NonNull AutofocusListener autofocusListener, @NonNull DeviceManager deviceManager,
                                      boolean focusingAutomaticallyBeganBeforeImageCapture) {
        super(autofocusListener, deviceManager);
        this.focusingAutomaticallyBeganBeforeImageCapture = focusingAutomaticallyBeganBeforeImageCapture;
    }

    @Override
    public void setCamera(@Nullable Camera camera) {
        super.setCamera(camera);
        if (camera != null) {
            camera.setAutoFocusMoveCallback(this);
        }
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        autofocusing = start;
        focused = !start;
        if (start) {
            autofocusListener.onAutofocusStarted(meteringAreas);
        } else {
            autofocusListener.onAutofocusStopped(meteringAreas);
        }
    }

    @Override
    public void doAutofocus(boolean afterCapture) {
        if (afterCapture && focusingAutomaticallyBeganBeforeImageCapture) {
            return;
        }
        super.doAutofocus(afterCapture);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        super.onAutoFocus(success, camera);
        // an auto-focus sweep locks the focus; cancelling it gives focusing back to the camera
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    @Override
    public boolean isContinuous() {
        return true;
    }

    @Override
    public void dispose() {
        final Camera current = camera;
        if (current != null) {
            current.setAutoFocusMoveCallback(null);
        }
        super.dispose();
    }
}

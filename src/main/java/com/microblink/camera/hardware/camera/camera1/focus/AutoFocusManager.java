package com.microblink.camera.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.DeviceManager;
import com.microblink.camera.hardware.camera.AutofocusListener;
import com.microblink.camera.util.Log;

/**
 * Focuses a camera in auto or macro mode: each focus is one {@link Camera#autoFocus} sweep, told
 * to the listener when it starts and when it ends (stopped, or failed when the camera could not
 * focus).
 */
public class AutoFocusManager implements IFocusManager, Camera.AutoFocusCallback {

    @NonNull
    protected final AutofocusListener autofocusListener;
    @NonNull
    protected final DeviceManager deviceManager;

    @Nullable
    protected Camera camera;
    @Nullable
    protected Rect[] meteringAreas;

    protected volatile boolean autofocusing = false;
    protected volatile boolean focused = false;
    protected boolean paused = false;

    public AutoFocusManager(@NonNull AutofocusListener autofocusListener, @NonNull DeviceManager deviceManager) {
        this.autofocusListener = autofocusListener;
        this.deviceManager = deviceManager;
    }

    @Override
    public void setMeteringAreas(@Nullable Rect[] rects) {
        meteringAreas = rects;
    }

    @Override
    public void doAutofocus(boolean afterCapture) {
        final Camera current = camera;
        if (current == null || paused || autofocusing) {
            return;
        }
        autofocusing = true;
        focused = false;
        autofocusListener.onAutofocusStarted(meteringAreas);
        try {
            current.autoFocus(this);
        } catch (RuntimeException e) {
            Log.e(this, "Autofocus failed: {}", e.getMessage());
            autofocusing = false;
            autofocusListener.onAutofocusFailed();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        autofocusing = false;
        focused = success;
        if (success) {
            autofocusListener.onAutofocusStopped(meteringAreas);
        } else {
            autofocusListener.onAutofocusFailed();
        }
    }

    @Override
    public void cancelOngoingFocus() {
        final Camera current = camera;
        if (autofocusing && current != null) {
            current.cancelAutoFocus();
        }
        autofocusing = false;
    }

    @Override
    public boolean isAutoFocusSupported() {
        return true;
    }

    @Override
    public boolean isAutofocusing() {
        return autofocusing;
    }

    @Override
    public boolean isCameraFocused() {
        return focused;
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public void dispose() {
        cancelOngoingFocus();
        camera = null;
    }

    @Override
    public void setCamera(@Nullable Camera camera) {
        this.camera = camera;
        autofocusing = false;
        focused = false;
    }

    @Override
    public void pauseFocusing() {
        paused = true;
        cancelOngoingFocus();
    }

    @Override
    public void resumeFocusing() {
        paused = false;
    }

    @Override
    public void invalidateFocus() {
        focused = false;
    }

    /**
     * Focuses again when the camera is out of focus and not focusing already.
     */
    @Override
    public void checkFocus() {
        if (!focused && !autofocusing) {
            doAutofocus(false);
        }
    }
}

package com.microblink.camera.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

import androidx.annotation.Nullable;

/**
 * For a camera that cannot focus (fixed, infinity or an unknown focus mode): it never focuses,
 * and the picture counts as focused as it is.
 */
public class StillFocusManager implements IFocusManager {

    @Override
    public void setMeteringAreas(@Nullable Rect[] rects) {
    }

    @Override
    public void doAutofocus(boolean afterCapture) {
    }

    @Override
    public void cancelOngoingFocus() {
    }

    @Override
    public boolean isAutoFocusSupported() {
        return false;
    }

    @Override
    public boolean isAutofocusing() {
        return false;
    }

    @Override
    public boolean isCameraFocused() {
        return true;
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setCamera(@Nullable Camera camera) {
    }

    @Override
    public void pauseFocusing() {
    }

    @Override
    public void resumeFocusing() {
    }

    @Override
    public void invalidateFocus() {
    }

    @Override
    public void checkFocus() {
    }
}

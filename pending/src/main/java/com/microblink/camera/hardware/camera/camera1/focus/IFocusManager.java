package com.microblink.camera.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

import unnamed.Nullable2;

/**
 * Shared contract for auto, continuous and still focus handling on the Camera1 API.
 */
public interface IFocusManager {

    /**
     * Rect array may be null.
     */
    void setMeteringAreas(@Nullable2 Rect[] rects);

    void doAutofocus(boolean afterCapture);

    void cancelOngoingFocus();

    boolean isAutoFocusSupported();

    boolean isAutofocusing();

    boolean isCameraFocused();

    boolean isContinuous();

    void dispose();

    /**
     * Camera may be null.
     */
    void setCamera(@Nullable2 Camera camera);

    void pauseFocusing();

    void resumeFocusing();

    void invalidateFocus();

    void checkFocus();
}

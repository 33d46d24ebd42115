/*
 * Declares what the camera code asks of a focus controller: setting metering areas, starting,
 * cancelling, pausing and resuming focus, and querying focus state and capabilities.
 */
package com.microblink.camera.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

import androidx.annotation.Nullable;

public interface IFocusManager {

    void setMeteringAreas(@Nullable Rect[] rects);

    void doAutofocus(boolean afterCapture);

    void cancelOngoingFocus();

    boolean isAutoFocusSupported();

    boolean isAutofocusing();

    boolean isCameraFocused();

    boolean isContinuous();

    void dispose();

    /**
     * Accepts null, so a manager can be given a camera and later have it detached.
     */
    void setCamera(@Nullable Camera camera);

    void pauseFocusing();

    void resumeFocusing();

    void invalidateFocus();

    void checkFocus();
}

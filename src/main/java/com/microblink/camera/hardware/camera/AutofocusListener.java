package com.microblink.camera.hardware.camera;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * Told when the camera starts, stops or fails focusing; the rectangles are the focus areas, or
 * null when the camera chose them.
 */
public interface AutofocusListener {

    void onAutofocusFailed();

    void onAutofocusStarted(@Nullable Rect[] rects);

    void onAutofocusStopped(@Nullable Rect[] rects);
}

package com.microblink;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.view.CameraEventsListener;

/**
 * A {@link CameraEventsListener} that does nothing; subclasses take the events they need.
 */
class SimpleCameraEvents implements CameraEventsListener {

    @Override
    public void onCameraPermissionDenied() {
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
    }

    @Override
    public void onCameraPreviewStarted() {
    }

    @Override
    public void onCameraPreviewStopped() {
    }

    @Override
    public void onAutofocusFailed() {
    }

    @Override
    public void onAutofocusStarted(@Nullable Rect[] rects) {
    }

    @Override
    public void onAutofocusStopped(@Nullable Rect[] rects) {
    }
}

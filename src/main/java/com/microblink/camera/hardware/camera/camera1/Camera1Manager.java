package com.microblink.camera.hardware.camera.camera1;

import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The opened Camera1 device that the preview frames come from: a frame gives its image buffer
 * back here once it is recycled, so the camera fills it with a next preview frame.
 */
public class Camera1Manager {

    @Nullable
    private final Camera camera;

    public Camera1Manager(@Nullable Camera camera) {
        this.camera = camera;
    }

    public void addCallbackBuffer(@NonNull byte[] buffer) {
        final Camera current = camera;
        if (current != null) {
            current.addCallbackBuffer(buffer);
        }
    }
}

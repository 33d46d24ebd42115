package com.microblink.camera.view;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.AutofocusListener;

import unnamed.Experimental;

@Experimental
public interface BaseCameraEventsListener extends AutofocusListener {
    /**
     * Event sent when an error occurs in the camera subsystem.
     *
     * @param throwable {@link Throwable} instance
     */
    void onError(@NonNull Throwable throwable);

    /**
     * This event is sent when actual camera preview frames are ready to be shown to the user.
     */
    void onCameraPreviewStarted();

    /**
     * This event is sent when camera preview frames are stopped.
     */
    void onCameraPreviewStopped();
}

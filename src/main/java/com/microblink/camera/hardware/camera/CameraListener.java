package com.microblink.camera.hardware.camera;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.frame.ICameraFrame;

/**
 * Receives the frames of the opened camera. The camera asks {@link #canReceiveFrame()} before it
 * builds a frame, and the listener recycles every frame it is given.
 */
public interface CameraListener extends AutofocusListener {

    boolean canReceiveFrame();

    void onCameraFrame(@NonNull ICameraFrame frame);

    void onHighResFrame(@NonNull ICameraFrame frame);

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(@NonNull Throwable throwable);
}

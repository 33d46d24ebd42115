package com.microblink.camera.hardware.camera.frame;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.camera2.frame.BaseCamera2Frame;
import com.microblink.camera.hardware.camera.camera2.frame.Camera2FramePool;

/**
 * Makes the frames of a camera's frame pool, bound to the native code that reads them.
 */
public interface CameraFrameFactory {

    @NonNull
    BaseCamera2Frame createCamera2Frame(@NonNull Camera2FramePool framePool);
}

package com.microblink.camera.hardware.camera.frame;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.camera1.Camera1Manager;
import com.microblink.camera.hardware.camera.camera1.frame.BaseCamera1PreviewFrame;
import com.microblink.camera.hardware.camera.camera1.frame.Camera1PreviewFramePool;
import com.microblink.camera.hardware.camera.camera2.frame.BaseCamera2Frame;
import com.microblink.camera.hardware.camera.camera2.frame.Camera2FramePool;

/**
 * Makes the frames of a camera's frame pool, bound to the native code that reads them.
 */
public interface CameraFrameFactory {

    @NonNull
    BaseCamera1PreviewFrame createCamera1Frame(int width, int height, int imageFormat,
                                               @NonNull Camera1PreviewFramePool framePool, @NonNull Camera1Manager cameraManager);

    @NonNull
    BaseCamera2Frame createCamera2Frame(@NonNull Camera2FramePool framePool);
}

package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.camera1.Camera1Manager;
import com.microblink.camera.hardware.camera.camera1.frame.BaseCamera1PreviewFrame;
import com.microblink.camera.hardware.camera.camera1.frame.Camera1PreviewFramePool;
import com.microblink.camera.hardware.camera.camera2.frame.BaseCamera2Frame;
import com.microblink.camera.hardware.camera.camera2.frame.Camera2FramePool;
import com.microblink.camera.hardware.camera.frame.CameraFrameFactory;

import java.nio.ByteBuffer;

/**
 * Makes the camera frames of the recognizer's camera view: each frame hands its pixels to the
 * SDK's native camera (frames are not mirrored).
 */
public final class CameraRecognizerFactory implements CameraFrameFactory {

    @NonNull
    private final Camera camera;

    public CameraRecognizerFactory(@NonNull Camera camera) {
        this.camera = camera;
    }

    @NonNull
    @Override
    public BaseCamera1PreviewFrame createCamera1Frame(int width, int height, int imageFormat,
                                                      @NonNull Camera1PreviewFramePool framePool, @NonNull Camera1Manager cameraManager) {
        return new BaseCamera1PreviewFrame(width, height, imageFormat, framePool, cameraManager) {
            @Override
            public long callNativeInitialize(long nativeCamera, int width, int height, byte[] imgBuffer, boolean focused, boolean isDeviceMoving, int orientation,
                                             float visiblePartX, float visiblePartY, float visiblePartWidth, float visiblePartHeight) {
                return camera.initializeCamera1Frame(nativeCamera, width, height, imgBuffer, false, false, orientation,
                        visiblePartX, visiblePartY, visiblePartWidth, visiblePartHeight);
            }

            @Override
            public double callNativeFrameQuality(long nativeFrame) {
                return camera.camera1FrameQuality(nativeFrame);
            }

            @Override
            public void callNativeTerminate(long nativeFrame) {
                camera.terminateCamera1Frame(nativeFrame);
            }
        };
    }

    @NonNull
    @Override
    public BaseCamera2Frame createCamera2Frame(@NonNull Camera2FramePool framePool) {
        return new BaseCamera2Frame(framePool) {
            @Override
            public long callNativeInitialize(long nativeCamera, int width, int height, boolean focused, boolean isDeviceMoving, int orientation,
                                             float visiblePartX, float visiblePartY, float visiblePartWidth, float visiblePartHeight,
                                             ByteBuffer plane0Data, int plane0RowStride, int plane0PixelStride,
                                             ByteBuffer plane1Data, int plane1RowStride, int plane1PixelStride,
                                             ByteBuffer plane2Data, int plane2RowStride, int plane2PixelStride) {
                return camera.initializeCamera2Frame(nativeCamera, width, height, false, false, orientation,
                        visiblePartX, visiblePartY, visiblePartWidth, visiblePartHeight,
                        plane0Data, plane0RowStride, plane0PixelStride,
                        plane1Data, plane1RowStride, plane1PixelStride,
                        plane2Data, plane2RowStride, plane2PixelStride);
            }

            @Override
            public double callNativeFrameQuality(long nativeFrame) {
                return camera.camera2FrameQuality(nativeFrame);
            }

            @Override
            public void callNativeTerminate(long nativeFrame) {
                camera.terminateCamera2Frame(nativeFrame);
            }
        };
    }
}

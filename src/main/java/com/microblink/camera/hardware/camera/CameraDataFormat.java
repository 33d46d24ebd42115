package com.microblink.camera.hardware.camera;

/**
 * Layout of the pixels a camera frame holds, as native code reads them.
 */
public enum CameraDataFormat {
    YUV_NV21,
    MULTI_PLANAR_YUV_420_888,
    ARGB,
    BGRA
}

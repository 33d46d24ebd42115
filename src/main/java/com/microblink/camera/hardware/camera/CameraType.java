package com.microblink.camera.hardware.camera;

/**
 * Which camera of the device is used.
 */
public enum CameraType {
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE
}

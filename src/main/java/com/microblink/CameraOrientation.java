package com.microblink;

/**
 * Orientation of the device while a frame was taken.
 */
public enum CameraOrientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_PORTRAIT_UPSIDE_DOWN,
    ORIENTATION_UNKNOWN
}

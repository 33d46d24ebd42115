package com.microblink.camera.hardware.orientation;

/**
 * Orientation of the camera view; its ordinal is what CameraOptions writes to a Parcel.
 */
public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_UNKNOWN;

    /**
     * The value native code takes for this orientation.
     */
    public int intValue() {
        return ordinal();
    }
}

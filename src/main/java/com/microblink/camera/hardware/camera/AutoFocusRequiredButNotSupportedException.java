package com.microblink.camera.hardware.camera;

/**
 * Thrown when the camera settings demand autofocus and the opened camera has none.
 */
public class AutoFocusRequiredButNotSupportedException extends RuntimeException {

    public AutoFocusRequiredButNotSupportedException(String message) {
        super(message);
    }
}

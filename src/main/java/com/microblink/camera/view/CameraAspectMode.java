package com.microblink.camera.view;

/**
 * How the camera preview fits its view: the whole preview inside it, or filling it and cropped.
 * Its ordinal is what CameraOptions writes to a Parcel.
 */
public enum CameraAspectMode {
    ASPECT_FIT,
    ASPECT_FILL
}

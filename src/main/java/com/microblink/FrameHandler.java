package com.microblink;

import androidx.annotation.NonNull;

/**
 * Works on a processed camera frame (edge detection, scaling) before it is queued.
 */
interface FrameHandler {

    @NonNull
    CameraFrameResult processImage(@NonNull CameraFrameResult frame);
}

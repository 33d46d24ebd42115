package com.microblink;

import androidx.annotation.NonNull;

/**
 * Receives what the camera view makes of each frame: the processed frame, the edges found on it,
 * or the error that stopped it.
 */
interface CameraDataListener {

    void onCameraFrameResults(@NonNull BitmapResult bitmapResult);

    void onCameraFrameException(@NonNull Exception e);

    void onEdgeDetectionResults(@NonNull EdgeDetectionResult result);
}

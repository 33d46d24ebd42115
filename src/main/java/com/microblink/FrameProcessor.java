package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.internal.ImageResolutionProcessor;
import com.microblink.internal.OrientationProcessor;
import com.microblink.internal.Sdk;

import androidx.annotation.Keep;
import androidx.annotation.WorkerThread;
import androidx.annotation.Nullable;

/**
 * Prepares bitmap camera frames for processing
 */
public class FrameProcessor {

    @NonNull
    private final ImageResolutionProcessor imageResolutionProcessor;
    @NonNull
    private final OrientationProcessor orientationProcessor;

    @Keep
    public FrameProcessor(@NonNull ImageResolutionProcessor resolutionProcessor,
                   @NonNull OrientationProcessor orientationProcessor) {
        this.imageResolutionProcessor = resolutionProcessor;
        this.orientationProcessor = orientationProcessor;
    }

    /**
     * Creates default processors, with the image resolution processor tied to the given sdk.
     */
    public FrameProcessor(@NonNull Sdk sdk) {
        this.imageResolutionProcessor = new ImageResolutionProcessor(sdk);
        this.orientationProcessor = new OrientationProcessor();
    }

    /**
     * Process frame prepares bitmap for processing
     * @param bitmap Bitmap frame
     * @param cameraOrientation orientation of the camera, may be null
     * @return oriented and resized frame with its orientation
     */
    @WorkerThread
    public CameraFrameResult processFrame(@NonNull Bitmap bitmap,
                                          @Nullable CameraOrientation cameraOrientation) {
        // Orientation runs before resizing so the resolution step works on the upright bitmap; the
        // orientation from this step is carried into the result.
        CameraFrameResult processResult = orientationProcessor.orientBitmap(bitmap,
                cameraOrientation);
        Bitmap processedBitmap =
                imageResolutionProcessor.processImage(processResult.bitmap());
        // A new result is built because the resized bitmap differs from the oriented one, while
        // the orientation is kept as is.
        return new CameraFrameResult(processedBitmap, processResult.orientation());
    }

}

package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.internal.services.summary.StatsTimer;

import androidx.annotation.Nullable;

/**
 * A video or camera frame result.
 */
public interface BitmapResult extends StatsTimer, RecognizerResult {

    /**
     * The frame image; for camera frames this is the oriented and possibly downscaled working
     * bitmap, and callers may replace or modify it.
     */
    @NonNull
    Bitmap bitmap();

    /**
     * @return blur score of the current frame
     */
    int blurScore();


    /**
     * @return milliseconds since January 1, 1970, 00:00:00 GMT
     */
    long creationDateTime();

    /**
     * returns the latest frame id for the current video frame
     */
    long frameId();

    /**
     * returns the current camera orientation
     */
    @NonNull
    CameraOrientation orientation();



    /**
     * Returns the results of edge detection.
     * <p>
     * Does *not* modify the bitmap, that must be performed by the end user via {@link #bitmap()}
     * </p>
     *
     * @return the result of the edge detection
     */
    @Nullable
    EdgeDetection edgeDetection();


    /**
     * Sets the result of an image processing.
     *
     * @param edgeDetection The result of edge detection
     */
    void edgeDetection(@NonNull EdgeDetection edgeDetection);
}

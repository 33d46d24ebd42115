/*
 * Wraps one camera frame result and adds receipt, blurry and screen flags, which start false and
 * are set after filtering; most getters delegate to the wrapped frame. The creation time is
 * captured once at construction, and start and stop stamp the frame's timing stats.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

import androidx.annotation.Nullable;

/**
 * <p> Camera result holder for interception
 * <p> Provides wrapper functionality for setter methods to determine document analysis holder
 *
 * <ul> Available functionality -:
 *      <li> Receipt, blurry and screen detection results </li>
 *      <li> Blur score, bitmap and high resolution bitmap </li>
 *      <li> Start and stop timestamps </li>
 * </ul>
 *
 */
public final class TakePictureResult implements BitmapResult {

    private final long creationDateTime;

    @NonNull
    private final CameraFrameResult result;

    /**
     * Set by TakePictureInterceptor from the frame filter output before it posts this result to
     * its listener.
     */
    private boolean receipt;
    private boolean blurry;
    private boolean screen;


    public void blurry(boolean blurry) {
        this.blurry = blurry;
    }

    @Override
    @Nullable
    public EdgeDetection edgeDetection() {
        return result.edgeDetection();
    }

    public void receipt(boolean receipt) {
        this.receipt = receipt;
    }

    public void screen(boolean screen) {
        this.screen = screen;
    }

    public boolean blurry() {
        return blurry;
    }

    @Override
    public void edgeDetection(@NonNull EdgeDetection edgeDetection) {
        // Failures while storing the new edge detection are logged and swallowed, so callers never
        // see an exception here.
        try {
            result.edgeDetection(edgeDetection);
        } catch (Exception error) {
            Timberland.e(error);
        }
    }

    public boolean receipt() {
        return receipt;
    }

    public boolean screen() {
        return screen;
    }

    public TakePictureResult(@NonNull CameraFrameResult result) {
        this.result = result;
        // Copied once here; creationDateTime returns this stored value rather than asking the
        // wrapped frame again.
        this.creationDateTime = result.creationDateTime();
    }

    @NonNull
    @Override
    public Bitmap bitmap() {
        return result.bitmap();
    }

    @Override
    public int blurScore() {
        return result.blurScore();
    }

    @NonNull
    public CameraFrameResult cameraResults() {
        return result;
    }

    @Override
    public long creationDateTime() {
        return creationDateTime;
    }

    @Override
    public long duration() {
        return result.duration();
    }

    @Override
    public long frameId() {
        return result.frameId();
    }

    @NonNull
    public Bitmap high() {
        // Falls back to the regular bitmap when there is no 1080p frame, which keeps the NonNull
        // contract; frames enqueued by the interceptor are built without one.
        return result.frame1080p() != null ? result.frame1080p() : result.bitmap();
    }

    @Override
    @NonNull
    public CameraOrientation orientation() {
        return result.orientation();
    }

    @Override
    public void start() {
        // Delegates to the frame's StatsResults; any exception is logged instead of thrown.
        try {
            result.stats().start();
        } catch (Exception error) {
            Timberland.e(error);
        }
    }

    @Override
    public void stop() {
        try {
            result.stats().end();
        } catch (Exception error) {
            Timberland.e(error);
        }
    }

    @Override
    public String toString() {
        return "TakePictureResult{" +
                "result=" + result +
                ", creationDateTime=" + creationDateTime +
                ", receipt=" + receipt +
                ", blurry=" + blurry +
                ", screen=" + screen +
                '}';
    }

}

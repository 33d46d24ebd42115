package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.core.internal.DateUtils;

import java.security.SecureRandom;

import androidx.annotation.Nullable;

/**
 * A video or camera frame result.
 */
public final class CameraFrameResult implements BitmapResult {

    /**
     * Not final because callers may swap in a processed bitmap via the setter.
     */
    @NonNull
    private Bitmap bitmap;

    private final CameraOrientation orientation;

    /**
     * blur score of the current frame
     */
    private final int blurScore;

    /**
     * stats for the current video or camera frame
     */
    @NonNull
    private final StatsResults stats;

    /**
     * A unique identifier for the current video or camera frame
     */
    private final long frameId;

    /**
     * The time the Object was created in milliseconds
     */
    private final long creationTimeStamp;

    /**
     * current 1080p frame
     */
    @Nullable
    private Bitmap frame1080p;

    /**
     * current edge detection references
     */
    @Nullable
    private EdgeDetection edgeDetection;

    @NonNull
    @Override
    public Bitmap bitmap() {
        return this.bitmap;
    }

    @Nullable
    @Override
    public EdgeDetection edgeDetection() {
        return this.edgeDetection;
    }


    /**
     * Creates a result without edge detection and without a 1080p frame.
     *
     * @param blurScore   The blurScore of the edge result
     * @param bitmap      The cropped bitmap
     * @param orientation The orientation of the camera
     * @param stats       The stats of the edge result
     * @param frameId     The frame ID of the edge result
     */
    public CameraFrameResult(int blurScore,
                             @NonNull final Bitmap bitmap,
                             @NonNull final CameraOrientation orientation,
                             @NonNull final StatsResults stats,
                             long frameId) {

        this(blurScore, bitmap, orientation, stats, frameId, null, null);
    }

    /**
     * @param blurScore     The blurScore of the edge result
     * @param bitmap        The cropped bitmap
     * @param orientation   The orientation of the camera
     * @param stats         The stats of the edge result
     * @param frameId       The frame ID of the edge result
     * @param edgeDetection The edge detection result
     * @param frame1080p    The 1080p frame used for sending recognizers
     */
    public CameraFrameResult(int blurScore,
                             @NonNull final Bitmap bitmap,
                             @NonNull final CameraOrientation orientation,
                             @NonNull final StatsResults stats,
                             long frameId,
                             @Nullable final EdgeDetection edgeDetection,
                             @Nullable final Bitmap frame1080p) {
        this.blurScore = blurScore;
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.stats = stats;
        this.frameId = frameId;
        this.edgeDetection = edgeDetection;
        // Timestamp is taken at construction, not when the frame was captured.
        creationTimeStamp = DateUtils.nowInMilliseconds();
        this.frame1080p = frame1080p;
    }

    public void bitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void edgeDetection(@NonNull final EdgeDetection edgeDetection) {
        this.edgeDetection = edgeDetection;
    }


    /**
     * For standalone bitmaps: blur score -1 and a random frame id, since no camera frame supplies
     * them.
     */
    public CameraFrameResult(@NonNull final Bitmap bitmap, @NonNull final CameraOrientation orientation) {

        // A score of -1 sits below the queue threshold, so such results are dropped by the
        // continuous queue unless they are picture results.
        this(-1, bitmap, orientation, StatsResults.create(), new SecureRandom().nextLong(), null, null);
    }

    @Override
    public int blurScore() {
        return blurScore;
    }

    @Override
    public long creationDateTime() {
        return creationTimeStamp;
    }

    @Override
    public long duration() {
        return stats.duration();
    }

    /**
     * Non-null only for high resolution camera frames, holding the full size image before
     * downscaling.
     */
    @Nullable
    public Bitmap frame1080p() {
        return frame1080p;
    }

    @Override
    public long frameId() {
        return frameId;
    }

    @NonNull
    @Override
    public CameraOrientation orientation() {
        return orientation;
    }

    /**
     * Start and stop delegate to the shared stats, so calling them again overwrites the camera
     * processing timing.
     */
    @Override
    public void start() {
        stats.start();
    }

    @NonNull
    public StatsResults stats() {
        return stats;
    }

    @Override
    public void stop() {
        stats.end();
    }

    @Override
    public String toString() {
        return "CameraFrameResult{" +
                "creationTimeStamp=" + creationTimeStamp +
                ", blurScore=" + blurScore +
                ", stats=" + stats +
                ", frameId=" + frameId +
                ", orientation=" + orientation +
                ", frame1080p=" + frame1080p +
                ", edgeDetection=" + edgeDetection +
                '}';
    }

}

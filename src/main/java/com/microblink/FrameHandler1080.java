/*
 * Narrows a camera frame to the column where edge detection found content. processImage runs only
 * when a processor is present, the frame's blur score beats the processor's minimum and the
 * processor allows a run. It then detects edges through the repository, reports an
 * EdgeDetectionResult to the listener, and crops either the 1080p frame or frameResult.bitmap().
 * The cropped bitmap and the detection are written back into the same CameraFrameResult that is
 * returned.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.EdgeDetectionRepository;
import com.microblink.internal.Sdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

final class FrameHandler1080 implements FrameHandler {
    private static final int FRAME_1080_MIN_CONTENT_THRESHOLD = 25;
    private static final int FRAME_1080_MAX_CONTENT_THRESHOLD = 90;
    private static final int FRAME_MIN_WIDTH_THRESHOLD = 350;
    private static final int FRAME_MAX_WIDTH_THRESHOLD = 600;
    private static final double DESIRED_WIDTH = 600.0;

    private final EdgeDetectionRepository repository;

    private final EdgeDetectionProcessor processor;

    private final CameraDataListener listener;

    /**
     * This factor is applied to the detection's x and width, which are measured on
     * frameResult.bitmap(), to address the same column in frameResult.frame1080p().
     */
    private final double ratio;

    @Keep
    public FrameHandler1080(@NonNull EdgeDetectionRepository repository, @Nullable EdgeDetectionProcessor processor,
                            @NonNull CameraDataListener listener, double ratio) {
        this.repository = repository;
        this.processor = processor;
        this.listener = listener;
        this.ratio = ratio;
    }

    public FrameHandler1080(@NonNull Sdk sdk,
                            @Nullable EdgeDetectionProcessor processor,
                            @NonNull CameraDataListener listener,
                            double ratio) {
        this(new EdgeDetectionRepository(sdk), processor, listener, ratio);
    }

    @NonNull
    @Override
    public CameraFrameResult processImage(@NonNull CameraFrameResult frameResult) {
        // The blur score must be strictly greater than the minimum. If any check fails, the frame
        // is returned untouched.
        if (processor != null && frameResult.blurScore() > processor.minimumEdgeBlurScore() && processor.shouldRunEdgeDetection()) {
            Bitmap frame = frameResult.bitmap();
            EdgeDetection edgeDetection = repository.detectEdges(frame);
            if (edgeDetection == null) {
                return frameResult;
            }
            // A content percent of 0 or less skips both the listener call and the crop, leaving
            // the frame's bitmap as it was.
            if (edgeDetection.contentPercent > 0) {
                EdgeDetectionResult edgeResult = processor.process(edgeDetection, frame.getWidth(), frame.getHeight());
                if (this.listener != null) {
                    listener.onEdgeDetectionResults(edgeResult);
                }
                Bitmap edges;
                if (isEdgeWithinThreshold(edgeDetection)) {
                    Bitmap frameFrom1080 = frameResult.frame1080p();
                    // The crop spans the full height. For example, x=100 and width=300 with ratio
                    // 1.5 start at 150 and are 450 wide, which lies between 350 and 600, so the
                    // crop is kept as is.
                    edges = Bitmap.createBitmap(frameFrom1080, (int) (edgeDetection.x * ratio), 0,
                            (int) (edgeDetection.width * ratio), frameFrom1080.getHeight());
                    int edgesWidth = edges.getWidth();
                    // Widths of 350 or below, or 600 or above, scale the crop to the desired
                    // width; e.g. a 900 wide crop gives ratio 600/900, so a 900x1080 crop
                    // becomes 600x720.
                    if (edgesWidth <= FRAME_MIN_WIDTH_THRESHOLD || edgesWidth >= FRAME_MAX_WIDTH_THRESHOLD) {
                        double correctionRatio = DESIRED_WIDTH / edgesWidth;
                        int newWidth = (int) DESIRED_WIDTH;
                        int newHeight = (int) (edges.getHeight() * correctionRatio);
                        edges = Bitmap.createScaledBitmap(edges, newWidth, newHeight, false);
                    }
                } else {
                    // Outside the content band the crop comes from frameResult.bitmap() in its own
                    // coordinates, with no ratio and no resize.
                    edges = Bitmap.createBitmap(frame, (int) edgeDetection.x, 0,
                            (int) edgeDetection.width, frame.getHeight());
                }
                frameResult.bitmap(edges);
                frameResult.edgeDetection(edgeDetection);
            }
        }

        return frameResult;
    }

    private boolean isEdgeWithinThreshold(EdgeDetection edgeDetection) {
        // Both bounds are exclusive, so a content percent of exactly 25 or 90 picks the unscaled
        // crop.
        return edgeDetection.contentPercent < FRAME_1080_MAX_CONTENT_THRESHOLD &&
                edgeDetection.contentPercent > FRAME_1080_MIN_CONTENT_THRESHOLD;
    }
}

/*
 * Filters camera frames by blur score and, for frames sharp enough, counts them. When the
 * processor allows it, the frame goes through edge detection via the repository, the processed
 * result goes to the listener, and the frame is cropped horizontally to the detected region. The
 * frame is changed in place and the same object is returned. It comes back untouched when there is
 * no processor, its blur score is at or below the minimum, the run is skipped or detection returns
 * null.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.EdgeDetectionRepository;
import com.microblink.internal.Sdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Runs edge detection on sharp enough frames and crops them to the detected edges.
 */
final class FrameHandler720 implements FrameHandler {

    @NonNull
    private final EdgeDetectionRepository repository;
    @Nullable
    private final EdgeDetectionProcessor processor;
    @NonNull
    private final CameraDataListener listener;

    /**
     * Takes an already built repository; a null processor turns off all edge detection in
     * processImage.
     */
    @Keep
    public FrameHandler720(@Nullable EdgeDetectionProcessor processor,
                    @NonNull CameraDataListener listener,
                    @NonNull EdgeDetectionRepository repository) {
        this.processor = processor;
        this.listener = listener;
        this.repository = repository;
    }

    /**
     * Builds the repository from the sdk and delegates to the other constructor.
     */
    public FrameHandler720(@NonNull Sdk sdk,
                           @Nullable EdgeDetectionProcessor processor,
                           @NonNull CameraDataListener listener) {
        this(processor,
                listener,
                new EdgeDetectionRepository(sdk));
    }

    @Override
    @NonNull
    public CameraFrameResult processImage(@NonNull CameraFrameResult frame) {
        /* check frame quality */
        if (processor != null && frame.blurScore() > processor.minimumEdgeBlurScore()) {
            // Counted before the run check, so every frame passing the blur test is counted
            // whether detection then runs or not.
            processor.incrementFrameCount();
            if (processor.shouldRunEdgeDetection()) {
                Bitmap bitmap = frame.bitmap();
                EdgeDetection result = repository.detectEdges(bitmap);
                if (result != null) {
                    // The processor gets the uncropped bitmap's size, since the detection
                    // coordinates refer to it.
                    EdgeDetectionResult edgeDetectionResult =
                            processor.process(result,
                                    bitmap.getWidth(),
                                    bitmap.getHeight());
                    if (listener != null) {
                        listener.onEdgeDetectionResults(edgeDetectionResult);
                    }

                    // Keeps full height and crops only horizontally; float bounds are truncated,
                    // e.g. x 120.7 and width 400.9 give a 400-pixel-wide crop starting at column
                    // 120. x plus width must stay within the bitmap width, as Bitmap.createBitmap
                    // requires.
                    Bitmap cropedBitmap = Bitmap.createBitmap(bitmap,
                            (int) result.x,
                            0,
                            (int) result.width,
                            bitmap.getHeight());

                    frame.bitmap(cropedBitmap);
                    // Stored after the crop, yet its coordinates still describe the original,
                    // uncropped bitmap.
                    frame.edgeDetection(result);
                }
            }
        }
        return frame;
    }
}

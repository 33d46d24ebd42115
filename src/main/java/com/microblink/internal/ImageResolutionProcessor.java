/*
 * Crops, and for some larger frames rescales, a bitmap around content found by edge detection,
 * picking the path from the resolution class ImageResolution reports. processImage is the only
 * public method. 720-class frames are cropped to the detected horizontal band at full height.
 * 1080-class frames are cropped with coordinates multiplied by a width-derived factor, then scaled
 * toward a 600-pixel width unless the crop already lies strictly between 350 and 600 pixels. Other
 * resolutions, or a null detection, return the input unchanged, and the only state is the
 * repository.
 */
package com.microblink.internal;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.EdgeDetection;
import com.microblink.ImageResolution;

import unnamed.Experimental;
import javax.inject.Inject;

public final class ImageResolutionProcessor {
    /**
     * Target width for rescaling 1080-class crops; a 300-wide crop gets scale 2.0 and becomes 600
     * wide.
     */
    private static final double DESIRED_WIDTH = 600;
    /**
     * Both bounds are exclusive: only content percents strictly between 25 and 90 take the scaled
     * crop path.
     */
    private static final int FRAME_1080_MIN_CONTENT_THRESHOLD = 25;
    private static final int FRAME_1080_MAX_CONTENT_THRESHOLD = 90;
    private static final int FRAME_MIN_WIDTH_THRESHOLD = 350;
    private static final int FRAME_MAX_WIDTH_THRESHOLD = 600;

    private final EdgeDetectionRepository edgeDetectionRepository;

    @Inject
    public ImageResolutionProcessor(@NonNull final EdgeDetectionRepository edgeDetectionRepository) {
        this.edgeDetectionRepository = edgeDetectionRepository;
    }

    /**
     * Builds its own repository from the sdk instead of taking an injected one.
     */
    public ImageResolutionProcessor(@NonNull Sdk sdk) {
        this(new EdgeDetectionRepository(sdk));
    }

    @Experimental
    public Bitmap processImage(@NonNull Bitmap bitmap) {
        ImageResolution resolution = ImageResolution.determineImageResolution(bitmap);
        switch (resolution) {
            case RESOLUTION_720:
                return process720pImage(bitmap);
            case RESOLUTION_1080:
                return process1080pImage(bitmap);
        }
        // Reached for any resolution other than the two handled cases.
        return bitmap;
    }

    private Bitmap process720pImage(@NonNull Bitmap bitmap) {
        EdgeDetection edgeDetection = edgeDetectionRepository.detectEdges(bitmap);

        if (edgeDetection != null) {
            // Keeps full height and uses the detection's x and width as given, truncated to int;
            // Bitmap.createBitmap throws if x plus width exceeds the bitmap width.
            bitmap = Bitmap.createBitmap(bitmap, ((int) edgeDetection.x), 0, (int) edgeDetection.width, bitmap.getHeight());
        }
        return bitmap;

    }

    private Bitmap process1080pImage(Bitmap bitmap) {
        EdgeDetection edgeDetection = edgeDetectionRepository.detectEdges(bitmap);

        // Integer division happens before widening, so a 1080-wide frame gives 1.0, a 1440-wide
        // one 2.0, and widths under 720 give 0.0.
        double scaleFactor = bitmap.getWidth() / 720;
        // A content percent of zero or below is handled like no detection and returns the frame
        // uncropped.
        if (edgeDetection != null && edgeDetection.contentPercent > 0) {

            if (edgeDetection.contentPercent < FRAME_1080_MAX_CONTENT_THRESHOLD
                    && edgeDetection.contentPercent > FRAME_1080_MIN_CONTENT_THRESHOLD) {
                // With factor 2.0, x=100 and width=300 crop from pixel 200 and are 600 wide.
                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) (edgeDetection.x * scaleFactor), 0, (int) (edgeDetection.width * scaleFactor), bitmap.getHeight());
                int croppedImageWidth = croppedBitmap.getWidth();

                // Check if the frame already has Resolution/Sizing near the desired width and skip if within range
                if (croppedImageWidth > FRAME_MIN_WIDTH_THRESHOLD && croppedImageWidth < FRAME_MAX_WIDTH_THRESHOLD) {
                    return croppedBitmap;
                }
                // Scale the cropped frame so its width matches the desired width
                double scale = DESIRED_WIDTH / croppedImageWidth;
                bitmap = Bitmap.createScaledBitmap(croppedBitmap,
                        (int) (croppedBitmap.getWidth() * scale), (int) (croppedBitmap.getHeight() * scale),
                        false);
            } else {
                // Otherwise crop to the detected edges without scaling them
                bitmap = Bitmap.createBitmap(bitmap, ((int) edgeDetection.x), 0, (int) edgeDetection.width, bitmap.getHeight());
            }
            return bitmap;
        }
        return bitmap;
    }
}

package com.microblink;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.core.Timberland;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.CameraUtil;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Rectangle;
import com.microblink.internal.Sdk;
import com.microblink.internal.SizeCompat;

/**
 * Processes a single camera frame using native SDK.
 *
 */
final class CameraFrameProcessor {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * The instance of the SDK
     */
    @NonNull
    private final Sdk sdk;

    /**
     * The {@link Bitmap} object that will be used for all the frames.
     */
    private Bitmap bitmap;

    public CameraFrameProcessor(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    /**
     * Returns null when the native call fails or throws; a blur score failure alone leaves the
     * score at 0 and still yields a result.
     */
    public CameraFrameResult processCameraFrame(@NonNull final ICameraFrame frame, int fineRotation) {
        final StatsResults stats = StatsResults.create();
        stats.start();

        final SizeCompat cameraFrameSize = CameraUtil.calculateSizeOfFrame(frame);
        final RectF frameVisibleRegion = frame.getVisiblePart();

        final Rectangle calculatedRegion = new Rectangle(frameVisibleRegion.left, frameVisibleRegion.top,
                frameVisibleRegion.width(),
                frameVisibleRegion.height());

        final Rectangle regionOfInterest = CameraUtil.calculateAbsoluteRegionOfInterest(
                cameraFrameSize, calculatedRegion, CameraUtil.isYuvFrame(frame));

        // The bitmap is sized from the region of interest but the reuse check compares it to the
        // full frame size, so a cropped region gets a fresh bitmap every frame.
        if (bitmap == null || bitmap.getWidth() != frame.getWidth() || bitmap.getHeight() != frame.getHeight()) {
            // The original bitmap is reused to avoid unneeded allocations
            bitmap = Bitmap.createBitmap((int) regionOfInterest.getWidth(), (int) regionOfInterest.getHeight(), Bitmap.Config.ARGB_8888);
        }

        final long nativeCameraFrame = frame.getNativeCameraFrame();
        boolean processed = false;
        try {
            // The native call writes the processed frame pixels into the passed bitmap.
            processed = sdk.cameraFrame(nativeCameraFrame, bitmap);
        } catch (Exception e) {
            Timberland.e(e);
        }

        if (!processed) {
            Timberland.e("failed to processFrame camera frame");
            return null;
        }

        int tempBlurScore = 0;
        try {
            tempBlurScore = sdk.blurScore(nativeCameraFrame);
        } catch (Exception e) {
            Timberland.e(e);
        }

        // Timing covers only native processing, not rotation or scaling.
        stats.end();

        // Orientation may return a new bitmap, so the field must be reassigned.
        bitmap = BitmapUtils.orientate(bitmap, CameraOrientation.ORIENTATION_PORTRAIT, fineRotation);

        // high resolution frames keep the full frame aside and downscale the working bitmap
        Bitmap frame1080p = null;
        if (BitmapUtils.isHighResFrame(frame.getHeight())) {
            frame1080p = bitmap;
            // Floating point division of the upright bitmap's width: a 1080 wide one gives 1.5,
            // so every frame is scaled to a 720 wide target.
            double scale = bitmap.getWidth() / 720.0;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
        }

        return new CameraFrameResult(tempBlurScore, bitmap,
                CameraUtil.orientation(frame.getOrientation()), stats, frame.getFrameID(), null, frame1080p);
    }
}

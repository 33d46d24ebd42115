/*
 * Chooses a camera preview size by scoring each supported size on how far its aspect ratio and
 * pixel count stray from a target. Ratio error is weighted twice as heavily as relative pixel
 * error, and a device-specific size takes precedence over scoring.
 */
package com.microblink.camera.hardware.camera.camera1.strategy;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.CameraType;
import com.microblink.camera.util.Log;
import com.microblink.display.DisplayRotation;

import androidx.annotation.Nullable;

public class LQCameraStrategy extends CameraStrategy {

    public LQCameraStrategy(@NonNull final Camera camera, final int cameraId, @NonNull final Context context) {
        super(camera, cameraId, context);
    }

    @Override
    public double scorePreviewSize(final Camera.Size previewSize, final double targetRatio, final long targetPixels, final CameraType cameraType) {
        // Unsupported sizes get an infinite score, which is worse than any finite score.
        if (!isResolutionSupported(previewSize, cameraType)) {
            return Double.POSITIVE_INFINITY;
        }

        //we prefer size with target aspect ratio first
        double ratio = (double) previewSize.width / previewSize.height;
        // For a 4:3 target, 640x480 scores 0 for ratio plus |307200/384000 - 1| * 1000 = 200. By
        // contrast, 800x480 scores about 0.333 * 2000 = 667 plus 0 for pixels.
        double score = Math.abs(ratio - targetRatio) * 2000;

        //we want size whose pixel count is close to target pixel count
        long actualPixels = (long) previewSize.width * previewSize.height;
        score += Math.abs((double) actualPixels / targetPixels - 1.0) * 1000;
        return score;
    }

    @Override
    @Nullable
    public Camera.Size getOptimalPreviewSize(int width, int height, @NonNull CameraType cameraType) {
        // Without a list of supported sizes there is nothing to choose from.
        if (mSupportedPreviewSizes == null) {
            return null;
        }
        // A device-specific size, when present, is returned without any scoring.
        Camera.Size forcedSize = getDeviceSpecificOptimalPreviewSize(cameraType);
        if (forcedSize != null) {
            return forcedSize;
        }

        // swap width and height depending on display rotation
        if (DisplayRotation.getRotation() == 1) {
            int temp = width;
            width = height;
            height = temp;
        }

        // The target ratio is width over height after any swap, matching how scorePreviewSize
        // divides preview width by height.
        final double targetRatio = (double) width / height;
        final long targetPixels = 384000L;
        return calculateOptimalPreviewSize(mSupportedPreviewSizes, targetRatio, targetPixels, cameraType);
    }

    @Override
    public void log() {
        Log.i(this, "Using LQ strategy");
    }

    @NonNull
    @Override
    public String toString() {
        return "LQ camera strategy";
    }
}

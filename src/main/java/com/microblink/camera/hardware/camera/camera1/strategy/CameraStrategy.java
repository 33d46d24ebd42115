package com.microblink.camera.hardware.camera.camera1.strategy;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.camera.CameraType;
import com.microblink.camera.util.Log;

import java.util.List;

/**
 * Chooses the preview size of an opened Camera1 device: each strategy scores the camera's
 * preview sizes against a target aspect ratio and pixel count, and the lowest score wins.
 */
public abstract class CameraStrategy {

    @NonNull
    protected final Camera mCamera;
    protected final int mCameraId;
    @NonNull
    protected final Context mContext;
    @Nullable
    protected final List<Camera.Size> mSupportedPreviewSizes;

    public CameraStrategy(@NonNull final Camera camera, final int cameraId, @NonNull final Context context) {
        mCamera = camera;
        mCameraId = cameraId;
        mContext = context;
        mSupportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
    }

    /**
     * Lower is better; {@link Double#POSITIVE_INFINITY} for a size that must not be chosen.
     */
    public abstract double scorePreviewSize(Camera.Size previewSize, double targetRatio, long targetPixels, CameraType cameraType);

    /**
     * The preview size for a view of the given size, or null when the camera lists none.
     */
    @Nullable
    public abstract Camera.Size getOptimalPreviewSize(int width, int height, @NonNull CameraType cameraType);

    public abstract void log();

    /**
     * Whether the opened camera lists the size among its preview sizes.
     */
    public boolean isResolutionSupported(@Nullable Camera.Size previewSize, @NonNull CameraType cameraType) {
        return previewSize != null && mSupportedPreviewSizes != null && mSupportedPreviewSizes.contains(previewSize);
    }

    /**
     * A preview size that this device must use whatever the view's size; the plain strategies
     * force none.
     */
    @Nullable
    public Camera.Size getDeviceSpecificOptimalPreviewSize(@NonNull CameraType cameraType) {
        return null;
    }

    @Nullable
    protected Camera.Size calculateOptimalPreviewSize(@NonNull List<Camera.Size> sizes, double targetRatio, long targetPixels, @NonNull CameraType cameraType) {
        Camera.Size optimalSize = null;
        double bestScore = Double.POSITIVE_INFINITY;
        for (Camera.Size size : sizes) {
            final double score = scorePreviewSize(size, targetRatio, targetPixels, cameraType);
            if (score < bestScore) {
                bestScore = score;
                optimalSize = size;
            }
        }
        if (optimalSize != null) {
            Log.d(this, "Optimal preview size is {}x{}", optimalSize.width, optimalSize.height);
        }
        return optimalSize;
    }
}

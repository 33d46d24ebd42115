/*
 * Rotates a bitmap to a camera orientation through BitmapUtils.orientate and returns it together
 * with the orientation used. When the caller gives none, the orientation is taken from the
 * bitmap's shape.
 */
package com.microblink.internal;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.CameraFrameResult;
import com.microblink.CameraOrientation;

import unnamed.Experimental;
import androidx.annotation.Nullable;

public final class OrientationProcessor {

    @Experimental
    private CameraOrientation determineOrientation(@NonNull final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // A 1080x1920 frame gives portrait; 1920x1080, and a square such as 1000x1000, give
        // landscape left.
        if (height > width) {
            return CameraOrientation.ORIENTATION_PORTRAIT;
        } else {
            return CameraOrientation.ORIENTATION_LANDSCAPE_LEFT;
        }
    }

    @NonNull
    public CameraFrameResult orientBitmap(@NonNull final Bitmap bitmap,
                                          @Nullable CameraOrientation cameraOrientation) {
        if (cameraOrientation == null) {
            cameraOrientation = determineOrientation(bitmap);
        }
        return new CameraFrameResult(BitmapUtils.orientate(bitmap, cameraOrientation, 0), cameraOrientation);
    }
}

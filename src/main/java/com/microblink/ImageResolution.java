package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Resolution class of a frame, told by its shorter side: 720 (a 720p frame) or 1080 (a 1080p
 * frame); any other size is UNKNOWN.
 */
public enum ImageResolution {
    RESOLUTION_720,
    RESOLUTION_1080,
    UNKNOWN;

    @NonNull
    public static ImageResolution determineImageResolution(@NonNull Bitmap bitmap) {
        final int shorterSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (shorterSide == 720) {
            return RESOLUTION_720;
        }
        if (shorterSide == 1080) {
            return RESOLUTION_1080;
        }
        return UNKNOWN;
    }
}

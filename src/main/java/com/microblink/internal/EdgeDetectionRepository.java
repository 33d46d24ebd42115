package com.microblink.internal;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.EdgeDetection;

/**
 * Finds the receipt's edges in a frame with the recognition engine.
 */
public final class EdgeDetectionRepository {

    @NonNull
    private final Sdk sdk;

    public EdgeDetectionRepository(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Nullable
    public EdgeDetection detectEdges(@NonNull Bitmap bitmap) {
        return sdk.detectEdges(bitmap);
    }
}

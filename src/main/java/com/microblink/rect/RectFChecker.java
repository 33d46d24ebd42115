package com.microblink.rect;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Checks that a rectangle given in fractions of a frame lies inside it.
 */
public final class RectFChecker {

    private RectFChecker() {
    }

    public static void check(@NonNull RectF rect) {
        if (rect.left < 0f || rect.top < 0f || rect.right > 1f || rect.bottom > 1f
                || rect.width() < 0f || rect.height() < 0f) {
            throw new IllegalArgumentException("Rectangle must lie within [0, 1] of the frame but was " + rect);
        }
    }
}

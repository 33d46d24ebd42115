package com.microblink.validation;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.microblink.rect.RectFChecker;

/**
 * Validates the visible part of a frame: a rectangle in fractions (0 to 1) of the frame.
 */
public final class RectValidator {

    private RectValidator() {
    }

    public static void validateRect(@NonNull RectF rect) {
        RectFChecker.check(rect);
    }
}

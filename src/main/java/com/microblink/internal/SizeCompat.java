package com.microblink.internal;

import androidx.annotation.NonNull;

/**
 * A width and height in pixels (android.util.Size for every API level).
 */
public final class SizeCompat {

    private final int width;
    private final int height;

    private SizeCompat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static SizeCompat create(int width, int height) {
        return new SizeCompat(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

/*
 * Declares how a custom view clips itself: mask and shadow paths sized to width and height, a
 * paint, and a bitmap flag.
 */
package com.teltelin.swagbucksmobile.view.custom;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ClipManager {

    void setupClipLayout(int width, int height);

    @Nullable
    Path getShadowConvexPath();

    @NonNull
    Path createMask(int width, int height);

    Paint getPaint();

    boolean requiresBitmap();

}

package com.microblink.camera.hardware.camera.frame;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.pool.PoolObject;

/**
 * One frame of the camera (or a still picture), with the native counterpart that the recognizer
 * reads. A frame is given back with {@link #recycle()} once it has been processed.
 */
public interface ICameraFrame extends PoolObject {

    int getWidth();

    int getHeight();

    void setOrientation(@NonNull Orientation orientation);

    @Nullable
    Orientation getOrientation();

    /**
     * The part of the frame that is shown, in fractions (0 to 1) of the frame.
     */
    void setVisiblePart(@NonNull RectF visiblePart);

    @Nullable
    RectF getVisiblePart();

    /**
     * Creates the native frame; true when it was created.
     */
    boolean initializeNativePart(long nativeCamera);

    long getNativeCameraFrame();

    long getFrameID();

    boolean isPhoto();

    boolean isFocused();

    boolean isDeviceMoving();

    double getFrameQuality();

    @NonNull
    CameraDataFormat getFormat();

    void recycle();
}

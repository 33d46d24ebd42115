/*
 * Wraps an in-memory ARGB_8888 Bitmap as a camera frame so that native recognition code can
 * process a single still image. The caller sets the orientation and visible part first, then calls
 * initializeNativePart with a native recognizer handle. That call hands the bitmap and crop
 * rectangle to native code and keeps the returned handle in nativeFrame. recycle releases that
 * handle and drops the bitmap. The frame always reports itself as a focused, still photo of
 * unknown quality.
 */
package com.microblink.camera.hardware.camera.memory;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.validation.RectValidator;

import androidx.annotation.Nullable;

public class BitmapCameraFrame implements ICameraFrame {
    /**
     * Returned by getFrameID and can be replaced later through setFrameID.
     */
    public long frameId;
    /**
     * Stays null until setVisiblePart is called, and initializeNativePart reads its coordinates,
     * so it must be set before that call.
     */
    public RectF visiblePart;
    public Orientation orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    public Bitmap bitmap;
    /**
     * Native frame handle; 0 means not yet initialized or already recycled.
     */
    public long nativeFrame;

    public BitmapCameraFrame(@NonNull Bitmap bitmap, long frameId) {
        this.bitmap = bitmap;
        // The @NonNull annotation is not enforced at runtime, so a null bitmap is rejected here
        // explicitly.
        if (this.bitmap == null) {
            throw new NullPointerException("Cannot use null bitmap!");
        }
        // Only ARGB_8888 is accepted, which keeps the pixel layout consistent with the ARGB value
        // reported by getFormat.
        if (this.bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new UnsupportedOperationException("Cannot recognizer bitmaps that are not in ARGB_8888 config!");
        }
        this.frameId = frameId;
    }

    /**
     * Receives the owner handle, the bitmap, the orientation's int value and the crop as left,
     * top, width and height; a return of 0 signals failure.
     */
    private static native long initializeNativeBitmapFrame(long ptrOwner,
                                                           Bitmap bitmap,
                                                           int orientation,
                                                           float visibleLeft,
                                                           float visibleTop,
                                                           float visibleWidth,
                                                           float visibleHeight);

    private static native void terminateNativeBitmapFrame(long ptrFrame);


    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setOrientation(@NonNull Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void setVisiblePart(@NonNull RectF visiblePart) {
        this.visiblePart = visiblePart;
        // The field is assigned before validation, so if validation throws, the rejected rectangle
        // is still stored.
        RectValidator.validateRect(this.visiblePart);
    }

    @Nullable
    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    @Nullable
    @Override
    public RectF getVisiblePart() {
        return visiblePart;
    }

    @Override
    public boolean initializeNativePart(long nativeRecoInstance) {
        // Prevents a second native frame from replacing the handle of one that is still live.
        if (nativeFrame != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }
        // RectF width() and height() turn right and bottom into sizes; for example, left 10, top
        // 20, right 110, bottom 70 is passed as 10, 20, 100, 50.
        nativeFrame = initializeNativeBitmapFrame(nativeRecoInstance,
                bitmap,
                orientation.intValue(),
                visiblePart.left,
                visiblePart.top,
                visiblePart.width(),
                visiblePart.height());
        // On failure nativeFrame stays 0, so the guard above allows another attempt.
        return nativeFrame != 0;
    }

    @Override
    public boolean isPhoto() {
        return true;
    }

    @Override
    public double getFrameQuality() {
        // for single photos return unknown quality
        return -1;
    }

    @Override
    public boolean isDeviceMoving() {
        return false;
    }

    @Override
    public long getNativeCameraFrame() {
        return nativeFrame;
    }

    @Override
    public long getFrameID() {
        return frameId;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @NonNull
    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.ARGB;
    }

    @Override
    public void recycle() {
        // The handle is released before it is zeroed; afterwards the frame keeps no bitmap and no
        // native handle.
        terminateNativeBitmapFrame(nativeFrame);
        nativeFrame = 0;
        bitmap = null;
    }

    @Override
    public void initializePoolObject() {
    }

    @Override
    public void finalizePoolObject() {
    }

    public void setFrameID(long frameID) {
        this.frameId = frameID;
    }
}

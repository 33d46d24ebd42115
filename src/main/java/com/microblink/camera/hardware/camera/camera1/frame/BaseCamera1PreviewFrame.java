package com.microblink.camera.hardware.camera.camera1.frame;

import android.graphics.ImageFormat;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.camera.camera1.Camera1Manager;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.util.Log;
import com.microblink.rect.RectFChecker;

/**
 * A Camera1 preview frame: it owns one image buffer, sized for its width, height and image
 * format, that the camera fills. Recycling the frame hands the buffer back to the camera.
 */
public abstract class BaseCamera1PreviewFrame implements ICameraFrame {

    public final int width;
    public final int height;

    @Nullable
    public byte[] imgBuffer;

    public final Camera1PreviewFramePool framePool;
    public final Camera1Manager cameraManager;

    public long nativeFrame = 0;

    public boolean deviceMoving;
    public boolean focused;

    public long frameId;
    public RectF visiblePart;
    public Orientation orientation;

    public double frameQuality = -1.0;

    public BaseCamera1PreviewFrame(int width, int height, int imageFormat,
                                   @NonNull Camera1PreviewFramePool framePool, @NonNull Camera1Manager cameraManager) {
        this.width = width;
        this.height = height;
        this.framePool = framePool;
        this.cameraManager = cameraManager;
        imgBuffer = new byte[width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8];
    }

    public abstract long callNativeInitialize(long nativeCamera, int width, int height, byte[] imgBuffer, boolean focused, boolean isDeviceMoving, int orientation, float visiblePartX, float visiblePartY, float visiblePartWidth, float visiblePartHeight);

    public abstract double callNativeFrameQuality(long nativeFrame);

    public abstract void callNativeTerminate(long nativeFrame);

    @Nullable
    public byte[] getImgBuffer() {
        return imgBuffer;
    }

    @Override
    @NonNull
    public CameraDataFormat getFormat() {
        return CameraDataFormat.YUV_NV21;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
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
    @Nullable
    public RectF getVisiblePart() {
        return visiblePart;
    }

    @Override
    public void setVisiblePart(@NonNull RectF visiblePart) {
        this.visiblePart = visiblePart;
        RectFChecker.check(this.visiblePart);
    }

    @Override
    @Nullable
    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public void setOrientation(@NonNull Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public boolean isDeviceMoving() {
        return deviceMoving;
    }

    @Override
    public boolean isPhoto() {
        return false;
    }

    @Override
    public double getFrameQuality() {
        if (frameQuality < 0) {
            if (nativeFrame == 0) {
                throw new IllegalStateException("Prior calling getFrameQuality make sure you have initialized native part of frame");
            }
            frameQuality = callNativeFrameQuality(nativeFrame);
        }
        return frameQuality;
    }

    @Override
    public boolean initializeNativePart(long nativeCamera) {
        if (nativeFrame != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }
        nativeFrame = callNativeInitialize(nativeCamera, width, height, imgBuffer, focused, deviceMoving,
                orientation.intValue(), visiblePart.left, visiblePart.top, visiblePart.width(), visiblePart.height());
        return nativeFrame != 0;
    }

    @Override
    public void recycle() {
        framePool.recycle(this);
    }

    @Override
    public void initializePoolObject() {
        visiblePart = null;
        orientation = null;
        frameQuality = -1.0;
    }

    @Override
    public void finalizePoolObject() {
        Log.v(this, "Finalizing frame ID: {}", frameId);
        callNativeTerminate(nativeFrame);
        nativeFrame = 0;
        // the camera fills the buffer again with a next preview frame
        if (imgBuffer != null) {
            cameraManager.addCallbackBuffer(imgBuffer);
        }
    }

    /**
     * Ends the frame for good: its native part is terminated and its buffer no longer goes back to
     * the camera.
     */
    public void dispose() {
        if (nativeFrame != 0) {
            callNativeTerminate(nativeFrame);
            nativeFrame = 0;
        }
        imgBuffer = null;
    }
}

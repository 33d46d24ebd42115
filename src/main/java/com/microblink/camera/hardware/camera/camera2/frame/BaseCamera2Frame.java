/*
 * Wraps a Camera2 YUV_420_888 Image as a pooled camera frame that native code can read. A caller
 * sets the image, frame ID, focus, motion, orientation and visible part. It then calls
 * initializeNativePart, which hands the three plane buffers and their strides to the subclass's
 * native initializer and keeps the returned handle. Frame quality is fetched lazily through that
 * handle and cached. recycle returns the frame to its Camera2FramePool, initializePoolObject
 * clears the per-frame image, region, orientation and cached quality, and finalizePoolObject ends
 * the native handle and releases the image through the supplied ImageCloser.
 */
package com.microblink.camera.hardware.camera.camera2.frame;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.util.Log;
import com.microblink.rect.RectFChecker;

import java.nio.ByteBuffer;

import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class BaseCamera2Frame implements ICameraFrame {

    /**
     * Invoked by finalizePoolObject to release the held Image.
     */
    public interface ImageCloser {
        void closeImage(@NonNull Image image);
    }

    /**
     * Zero means no native part exists: initializeNativePart throws unless it is zero, and
     * getFrameQuality throws if it is still zero when quality must be computed.
     */
    public long nativeFrame = 0;

    public boolean deviceMoving;
    public boolean focused;

    public long frameId;
    public RectF visiblePart;
    public Orientation orientation;

    public Camera2FramePool framePool;

    @Nullable
    public Image mImage;
    public ImageCloser imageCloser;

    /**
     * A negative value marks quality as not yet computed, and initializePoolObject resets it to
     * -1.0.
     */
    public double frameQuality = -1.0;

    public BaseCamera2Frame(@NonNull Camera2FramePool framePool) {
        this.framePool = framePool;
    }

    /**
     * Row and pixel strides travel with each plane buffer so native code can walk the planes in
     * place, and a returned handle of 0 is reported by initializeNativePart as failure.
     */
    public abstract long callNativeInitialize(long nativeCamera, int width, int height, boolean focused, boolean isDeviceMoving, int orientation, float visiblePartX, float visiblePartY, float visiblePartWidth, float visiblePartHeight, ByteBuffer plane0Data, int plane0RowStride, int plane0PixelStride, ByteBuffer plane1Data, int plane1RowStride, int plane1PixelStride, ByteBuffer plane2Data, int plane2RowStride, int plane2PixelStride);

    public abstract double callNativeFrameQuality(long nativeFrame);

    public abstract void callNativeTerminate(long nativeFrame);

    @Override
    @NonNull
    public CameraDataFormat getFormat() {
        return CameraDataFormat.MULTI_PLANAR_YUV_420_888;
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
    @Nullable
    public Orientation getOrientation() {
        return orientation;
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
        // Only a nonnegative result is cached: a first call sees -1.0, queries native code and
        // stores, say, 0.8, and later calls return 0.8 without a native call.
        if (frameQuality < 0) {
            if (nativeFrame == 0) {
                throw new IllegalStateException("Prior calling getFrameQuality make sure you have initialized native part of frame");
            }
            frameQuality = callNativeFrameQuality(nativeFrame);
        }
        return frameQuality;
    }

    @Override
    public void recycle() {
        // add this instance of CameraFrame back to pool
        framePool.recycle(this);
    }

    @Override
    public boolean initializeNativePart(long nativeCamera) {
        if (nativeFrame != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        // setImage, setOrientation and setVisiblePart must come first, because mImage, orientation
        // and visiblePart are dereferenced here and planes 0 to 2 are read. The visible part is
        // passed as left, top, width, height.
        nativeFrame = callNativeInitialize(nativeCamera,
                mImage.getWidth(),
                mImage.getHeight(),
                focused,
                deviceMoving,
                orientation.intValue(),
                visiblePart.left,
                visiblePart.top,
                visiblePart.width(),
                visiblePart.height(),
                mImage.getPlanes()[0].getBuffer(),
                mImage.getPlanes()[0].getRowStride(),
                mImage.getPlanes()[0].getPixelStride(),
                mImage.getPlanes()[1].getBuffer(),
                mImage.getPlanes()[1].getRowStride(),
                mImage.getPlanes()[1].getPixelStride(),
                mImage.getPlanes()[2].getBuffer(),
                mImage.getPlanes()[2].getRowStride(),
                mImage.getPlanes()[2].getPixelStride()
        );
        return nativeFrame != 0;
    }

    @Override
    public int getHeight() {
        // Valid only while an image is set, since initializePoolObject sets mImage to null.
        return mImage.getHeight();
    }

    @Override
    public int getWidth() {
        return mImage.getWidth();
    }

    public void setFrameID(long frameID) {
        frameId = frameID;
    }

    public void setImage(@NonNull Image image, @NonNull ImageCloser imageCloser) {
        mImage = image;
        this.imageCloser = imageCloser;
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final void setDeviceMoving(boolean isMoving) {
        deviceMoving = isMoving;
    }

    @Override
    public void setVisiblePart(@NonNull RectF visiblePart) {
        this.visiblePart = visiblePart;
        RectFChecker.check(this.visiblePart);
    }

    @Override
    public void setOrientation(@NonNull Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void initializePoolObject() {
        // nativeFrame, frameId, focus and motion flags are left as they are; only
        // finalizePoolObject clears nativeFrame.
        mImage = null;
        imageCloser = null;
        visiblePart = null;
        orientation = null;
        frameQuality = -1.0;
    }

    @Override
    public void finalizePoolObject() {
        Log.v(this, "Finalizing frame ID: {}", frameId);

        // Zeroing the handle after termination lets initializeNativePart run again if this object
        // is reused.
        callNativeTerminate(nativeFrame);
        nativeFrame = 0;

        // mImage itself is not cleared here; initializePoolObject does that on the next use.
        if (mImage != null) {
            imageCloser.closeImage(mImage);
            imageCloser = null;
        }
    }

}

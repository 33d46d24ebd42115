/*
 * Wraps a ByteBuffer of raw pixel data, together with its layout, as a camera frame that native
 * recognition code can read. The layout is the offset, dimensions, pixel format code and row and
 * pixel strides, and it is passed unchanged to native code. initializeNativePart passes that
 * layout, the orientation and the visible part to native code, then stores the returned handle in
 * nativeFrame. recycle releases the handle and drops the buffer. Frame quality is computed lazily
 * by native code from that handle and then cached. getFormat derives the data format from the
 * pixel format code.
 */
package com.microblink.camera.hardware.camera.memory;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.validation.RectValidator;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;

import androidx.annotation.Nullable;

public class BufferCameraFrame implements ICameraFrame {

    public int height;
    public int width;
    public long frameId;
    public RectF visiblePart;
    public Orientation orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    /**
     * Numeric format code that getFormat maps to a CameraDataFormat; it is also passed to native
     * code.
     */
    public int pixelFormat;
    /**
     * Byte position in buffer where pixel data begins, passed to native code.
     */
    public int dataOffset;
    /**
     * Stride values for the first plane and for the U and V planes; they are stored as given and
     * never checked on the Java side.
     */
    public int rowStride;
    public int uRowStride;
    public int vRowStride;
    public int pixelStride;
    public int vPixelStride;

    public ByteBuffer buffer;
    /**
     * Native frame handle; 0 means not yet initialized or already recycled.
     */
    public long nativeFrame;
    /**
     * Any negative value means quality has not been computed yet; -1 is the starting value.
     */
    public double frameQuality = -1.0;

    /**
     * Extra pixel format codes that getFormat maps to multi-planar YUV 4:2:0 alongside code 19.
     */
    public interface ExtendedCodecCapabilities {
        int COLOR_QCOM_FormatYUV420SemiPlanar = 0x7FA30C00;
        int COLOR_QCOM_FormatYUV420SemiPlanar32m = 0x7FA30C04;
        int OMX_QCOM_COLOR_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7FA30C03;
    }

    public BufferCameraFrame(@NonNull ByteBuffer buffer,
                             int pixelFormat,
                             int dataOffset,
                             int width,
                             int height,
                             int rowStride,
                             int pixelStride,
                             int uRowStride,
                             int vRowStride,
                             int vPixelStride,
                             long frameId) {
        this.buffer = buffer;
        // Only a null buffer is rejected; the dimensions, offset and strides are accepted without
        // checks.
        if (this.buffer == null) {
            throw new NullPointerException("Cannot use null buffer!");
        }
        this.pixelFormat = pixelFormat;
        this.dataOffset = dataOffset;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
        this.uRowStride = uRowStride;
        this.vRowStride = vRowStride;
        this.vPixelStride = vPixelStride;
        this.frameId = frameId;
    }

    /**
     * Receives the owner handle, the buffer with its full layout, the orientation's int value and
     * the crop as left, top, width and height; a return of 0 signals failure.
     */
    private static native long initializeNativeBufferFrame(long ptrOwner,
                                                           ByteBuffer buffer,
                                                           int pixelFormat,
                                                           int dataOffset,
                                                           int width,
                                                           int height,
                                                           int rowStride,
                                                           int pixelStride,
                                                           int uRowStride,
                                                           int vRowStride,
                                                           int vPixelStride,
                                                           int orientation,
                                                           float visibleLeft,
                                                           float visibleTop,
                                                           float visibleWidth,
                                                           float visibleHeight);

    private static native void terminateNativeBufferFrame(long ptrFrame);

    /**
     * Reads the quality of an already initialized native frame, so it needs a nonzero handle.
     */
    private static native double getNativeBufferFrameQuality(long ptrFrame);

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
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
        // visiblePart and orientation are dereferenced here, so setVisiblePart must have been
        // called first.
        nativeFrame = initializeNativeBufferFrame(nativeRecoInstance,
                buffer,
                pixelFormat,
                dataOffset,
                width,
                height,
                rowStride,
                pixelStride,
                uRowStride,
                vRowStride,
                vPixelStride,
                orientation.intValue(),
                visiblePart.left,
                visiblePart.top,
                visiblePart.width(),
                visiblePart.height());
        // True only when native code returned a nonzero handle; on failure nativeFrame stays 0 and
        // the call can be retried.
        return nativeFrame != 0;
    }

    @Override
    public boolean isPhoto() {
        return true;
    }

    @Override
    public double getFrameQuality() {
        // Quality is computed once: if the first call after initialization gets 0.7 from native
        // code, later calls return 0.7 without a native call. A negative result from native code
        // leaves the cache empty, so native code is queried again on the next call. Calling this
        // before initialization throws.
        if (frameQuality < 0) {
            if (nativeFrame == 0) {
                throw new IllegalStateException("Prior calling getFrameQuality make sure you have initialized native part of frame");
            } else {
                frameQuality = getNativeBufferFrameQuality(nativeFrame);
            }
        }
        return frameQuality;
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
        // The mapping is 16 to ARGB and 15 to BGRA, while 19 and each ExtendedCodecCapabilities
        // code map to multi-planar YUV. For example, 0x7FA30C04 yields MULTI_PLANAR_YUV_420_888,
        // and any other code throws InvalidParameterException.
        switch (pixelFormat) {
            case 16:
                return CameraDataFormat.ARGB;
            case 15:
                return CameraDataFormat.BGRA;
            case 19:
            case ExtendedCodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case ExtendedCodecCapabilities.OMX_QCOM_COLOR_FormatYUV420PackedSemiPlanar64x32Tile2m8ka:
            case ExtendedCodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar32m: {
                return CameraDataFormat.MULTI_PLANAR_YUV_420_888;
            }
            default:
                throw new InvalidParameterException("Unsupported buffer format");
        }
    }

    @Override
    public void recycle() {
        // The handle is released before it is zeroed; frameQuality is not reset here.
        terminateNativeBufferFrame(nativeFrame);
        nativeFrame = 0;
        buffer = null;
    }

    /**
     * The pool hooks do nothing for this frame type.
     */
    @Override
    public void initializePoolObject() {
    }

    @Override
    public void finalizePoolObject() {
    }

    /**
     * Overwrites the identifier returned by getFrameID.
     */
    public void setFrameID(long frameID) {
        this.frameId = frameID;
    }
}

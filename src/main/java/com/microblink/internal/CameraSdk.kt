/*
 * Sends each frame operation to a native function through JNI and turns any throwable into a log
 * entry plus the base default. Each public override wraps its private external counterpart in
 * runCatching: initialize calls return the native Long or INITIALIZE (0), quality calls return the
 * native Double or FRAME_QUALITY (0.0), and terminate calls only log. runCatching catches every
 * Throwable, including UnsatisfiedLinkError when no native code is bound, so all these failures
 * reach callers as default values rather than exceptions.
 */
package com.microblink.internal

import androidx.annotation.Keep
import com.microblink.core.Logger
import java.nio.ByteBuffer

/**
 * JNI binds external functions by package, class and method name, so renaming any of them breaks
 * the native link.
 */
@Keep
internal class CameraSdk internal constructor(val logger: Logger) : Camera() {

    /**
     * A 0.0 result can be a real native value or the fallback; callers cannot tell which.
     */
    override fun camera1FrameQuality(handle: Long): Double {
        return runCatching {
            nativeGetCamera1FrameQuality(handle)
        }.getOrElse {
            logger.e(it)
            FRAME_QUALITY
        }
    }

    /**
     * Implemented in native code; a call fails if no matching native symbol is loaded.
     */
    private external fun nativeGetCamera1FrameQuality(handle: Long): Double

    override fun camera2FrameQuality(handle: Long): Double {
        return runCatching {
            nativeGetCamera2FrameQuality(handle)
        }.getOrElse {
            logger.e(it)
            FRAME_QUALITY
        }
    }

    private external fun nativeGetCamera2FrameQuality(handle: Long): Double

    override fun initializeCamera1Frame(
        handle: Long,
        width: Int,
        height: Int,
        imgBuffer: ByteArray,
        flipHorizontal: Boolean,
        flipVertical: Boolean,
        orientation: Int,
        roiX: Float,
        roiY: Float,
        roiWidth: Float,
        roiHeight: Float
    ): Long {
        return runCatching {
            // The native side reads arguments by position, so this order must match its signature.
            initializeNativeCamera1Frame(handle, width, height, imgBuffer, flipHorizontal, flipVertical, orientation, roiX, roiY, roiWidth, roiHeight)
        }.getOrElse {
            logger.e(it)
            INITIALIZE
        }
    }

    /**
     * Declared with the same parameters, in the same order, as the public override.
     */
    private external fun initializeNativeCamera1Frame(
        handle: Long,
        width: Int,
        height: Int,
        imgBuffer: ByteArray,
        flipHorizontal: Boolean,
        flipVertical: Boolean,
        orientation: Int,
        roiX: Float,
        roiY: Float,
        roiWidth: Float,
        roiHeight: Float
    ): Long

    override fun initializeCamera2Frame(
        handle: Long,
        width: Int,
        height: Int,
        flipHorizontal: Boolean,
        flipVertical: Boolean,
        orientation: Int,
        roiX: Float,
        roiY: Float,
        roiWidth: Float,
        roiHeight: Float,
        yBuffer: ByteBuffer,
        yRowStride: Int,
        yPixelStride: Int,
        uBuffer: ByteBuffer,
        uRowStride: Int,
        uPixelStride: Int,
        vBuffer: ByteBuffer,
        vRowStride: Int,
        vPixelStride: Int
    ): Long {
        return runCatching {
            // Unlike the Camera1 call, width and height come before the flags, and the ROI comes
            // before the three planes, each with its row and pixel stride.
            initializeNativeCamera2Frame(handle, width, height, flipHorizontal, flipVertical, orientation, roiX, roiY, roiWidth, roiHeight, yBuffer, yRowStride, yPixelStride, uBuffer, uRowStride, uPixelStride, vBuffer, vRowStride, vPixelStride)
        }.getOrElse {
            logger.e(it)
            INITIALIZE
        }
    }

    private external fun initializeNativeCamera2Frame(
        handle: Long,
        width: Int,
        height: Int,
        flipHorizontal: Boolean,
        flipVertical: Boolean,
        orientation: Int,
        roiX: Float,
        roiY: Float,
        roiWidth: Float,
        roiHeight: Float,
        yBuffer: ByteBuffer,
        yRowStride: Int,
        yPixelStride: Int,
        uBuffer: ByteBuffer,
        uRowStride: Int,
        uPixelStride: Int,
        vBuffer: ByteBuffer,
        vRowStride: Int,
        vPixelStride: Int
    ): Long

    /**
     * Errors are logged and swallowed; no result is returned.
     */
    override fun terminateCamera1Frame(handle: Long) {
        runCatching {
            terminateNativeCamera1Frame(handle)
        }.getOrElse {
            logger.e(it)
        }
    }

    private external fun terminateNativeCamera1Frame(handle: Long)

    /**
     * Same pattern as the Camera1 terminate call.
     */
    override fun terminateCamera2Frame(handle: Long) {
        runCatching {
            terminateNativeCamera2Frame(handle)
        }.getOrElse {
            logger.e(it)
        }
    }

    private external fun terminateNativeCamera2Frame(handle: Long)
}

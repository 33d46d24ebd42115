/*
 * Provides a frame-handling type whose base methods do no work, plus a factory that chooses an
 * implementation. Base initialize calls return INITIALIZE (0), quality calls return FRAME_QUALITY
 * (0.0) and terminate calls do nothing. create returns the shared NONE object on x86 processors
 * and a native-backed CameraSdk otherwise.
 */
package com.microblink.internal

import androidx.annotation.Keep
import com.microblink.core.Timberland
import com.microblink.core.internal.emulator
import com.microblink.core.internal.Processor
import java.nio.ByteBuffer
import unnamed.ReadOnlyMarker

@Keep
internal open class Camera {

    /**
     * Prepares a Camera1 frame from [imgBuffer]; the base implementation returns [INITIALIZE].
     */
    open fun initializeCamera1Frame(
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
    ): Long = INITIALIZE

    /**
     * Does nothing in the base type.
     */
    open fun terminateCamera1Frame(handle: Long) = Unit

    open fun camera1FrameQuality(handle: Long): Double = FRAME_QUALITY

    /**
     * Prepares a Camera2 frame from its Y, U and V planes; the base implementation returns [INITIALIZE].
     */
    open fun initializeCamera2Frame(
        handle: Long,
        width: Int, height: Int,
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
    ): Long = INITIALIZE

    open fun terminateCamera2Frame(handle: Long) = Unit

    open fun camera2FrameQuality(handle: Long): Double = FRAME_QUALITY

    @Keep
    companion object {

        /**
         * Handle 0 is the base result and also CameraSdk's fallback when native initialization
         * throws.
         */
        const val INITIALIZE = 0L

        const val FRAME_QUALITY = 0.0

        /**
         * Each non-x86 call builds a new CameraSdk; x86 calls all get the same NONE.
         */
        fun create(processor: Processor): Camera {
            return if (processor.x86()) {
                // Logs only the emulator check result; the choice depends solely on
                // processor.x86().
                Timberland.d("x86 emulator=${emulator()}")
                NONE
            } else {
                CameraSdk(Timberland.logger())
            }
        }

        @ReadOnlyMarker
        @JvmField
        val NONE: Camera = object : Camera() {}
    }
}

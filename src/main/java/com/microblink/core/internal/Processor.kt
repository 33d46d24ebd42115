/*
 * Decides whether the CPU suits the native code. A device with only 32-bit ARMv7 ABIs passes only
 * if /proc/cpuinfo mentions neon, and every other device passes. DEVICE gives a shared default
 * instance, and the open methods can be overridden.
 */
package com.microblink.core.internal

import android.os.Build
import androidx.annotation.Keep
import java.io.IOException
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

@Keep
open class Processor {
    /**
     * The || short-circuits, so cpuinfo is read only on ARMv7-only devices. Read errors propagate
     * as IOException.
     */
    @Throws(IOException::class)
    open fun compatible(): Boolean = !isArm7Processor() || neon()

    open fun x86(): Boolean =
        Build.SUPPORTED_ABIS.contains("x86") || Build.SUPPORTED_ABIS.contains("x86_64")

    private fun isArm7Processor(): Boolean =
        Build.SUPPORTED_64_BIT_ABIS.isEmpty() && Build.SUPPORTED_ABIS.contains("armeabi-v7a")

    // Scans /proc/cpuinfo for a line mentioning NEON support
    @Throws(IOException::class)
    private fun neon(): Boolean = FileSystem.SYSTEM.source(PATH.toPath()).use {
        it.buffer().use {
            var line = it.readUtf8Line()
            while (line != null) {
                // The match is case-sensitive and can hit any line that contains neon.
                if (line.contains("neon")) return true
                line = it.readUtf8Line()
            }
            false
        }
    }

    @Keep
    companion object {
        @JvmField
        val DEVICE: Processor = object : Processor() {}
        private const val NEON_REQUIRED = true
        private const val PATH = "/proc/cpuinfo"
    }
}

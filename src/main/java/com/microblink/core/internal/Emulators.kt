/*
 * Guesses whether the app runs in an emulator. It checks the Build manufacturer, model, hardware,
 * fingerprint, product, board, brand and device against known emulator markers.
 */
@file:JvmName("Emulators")

package com.microblink.core.internal

import android.os.Build

fun emulator(): Boolean {
    // One match is enough. Some checks ignore case through lowercase(), and others need an exact
    // or prefix match. The final check needs both BRAND and DEVICE to start with generic.
    if (Build.MANUFACTURER.contains("Genymotion")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.lowercase().contains("droid4x")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for x86")
        || Build.HARDWARE == "goldfish"
        || Build.HARDWARE == "vbox86"
        || Build.HARDWARE.lowercase().contains("nox")
        || Build.FINGERPRINT.startsWith("generic")
        || Build.PRODUCT == "sdk"
        || Build.PRODUCT == "google_sdk"
        || Build.PRODUCT == "sdk_x86"
        || Build.PRODUCT == "vbox86p"
        || Build.PRODUCT.lowercase().contains("nox")
        || Build.BOARD.lowercase().contains("nox")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
    ) {
        return true
    }
    return false
}

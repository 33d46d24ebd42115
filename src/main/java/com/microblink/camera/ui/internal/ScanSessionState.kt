/*
 * Holds a scan session's count of scanned frames, starting at zero.
 */
package com.microblink.camera.ui.internal

data class ScanSessionState(val framesScanned: Int = 0)

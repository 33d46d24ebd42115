/*
 * A named scan characteristic and whether the scan has found it.
 */
package com.microblink.camera.ui.internal

internal data class ScanCharacteristicItem(
    val name: String,
    val isFound: Boolean
)

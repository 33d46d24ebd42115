/*
 * Sealed set of three image animation states: none, capture, confirm.
 */
package com.microblink.camera.ui.internal

internal sealed class ImageAnimation {
    object NONE : ImageAnimation()
    object CAPTURE : ImageAnimation()
    object CONFIRM : ImageAnimation()
}

package com.microblink.camera.ui.internal

import android.content.Context
import android.util.TypedValue
import com.microblink.core.Timberland

/**
 * Logging and sizing helpers of the recognizer screen: its views, animator and flow adapters call
 * these.
 */
internal fun logRecognizerUIDebug(message: String) {
    Timberland.d(message)
}

internal fun logRecognizerUIError(message: String) {
    Timberland.e(message)
}

/**
 * Pixels for the given density-independent size on this context's display.
 */
internal fun convertDpToPixels(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/**
 * The part of the frame above a captured image whose bottom edge sits at imageTop (a fraction of
 * the frame height), as a fraction of the frame height: the image is moved up by this much so that
 * only its bottom imageTop part shows at the top.
 */
internal fun calculateOffsetFromTop(imageTop: Float): Float = 1f - imageTop

/*
 * Turns window-extension layout info into the app's fold data. getWindowLayoutInfo keeps only
 * FoldingFeature entries and hands each one to mapFoldingFeature. That method maps the type and
 * state, and returns null when either is unrecognized or when isFoldValid rejects the bounds
 * against the activity's current window bounds. Null results are dropped, so the WindowLayoutData
 * list may be empty.
 */
package unnamed

import android.app.Activity
import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo

object WindowLayoutAdapter {
    fun mapFoldingFeature(
        activity: Activity,
        oemFeature: FoldingFeature,
    ): FoldingFeatureInfo? {
        // A return inside the when leaves the method with null, so unknown types or states never
        // reach the bounds check.
        val type =
            when (oemFeature.type) {
                FoldingFeature.TYPE_FOLD -> FoldBounds.Type.fold()
                FoldingFeature.TYPE_HINGE -> FoldBounds.Type.hinge()
                else -> return null
            }
        val state =
            when (oemFeature.state) {
                FoldingFeature.STATE_FLAT -> FoldingFeatureInfo.FoldState.FLAT
                FoldingFeature.STATE_HALF_OPENED -> FoldingFeatureInfo.FoldState.HALF_OPENED
                else -> return null
            }
        return if (isFoldValid(activity, BoundsRect(oemFeature.bounds))) {
            FoldBounds(BoundsRect(oemFeature.bounds), type, state)
        } else {
            null
        }
    }

    fun getWindowLayoutInfo(
        activity: Activity,
        info: WindowLayoutInfo,
    ): WindowLayoutData {
        val features =
            info
                .displayFeatures
                .mapNotNull { displayFeature ->
                    if (displayFeature is FoldingFeature) {
                        mapFoldingFeature(activity, displayFeature)
                    } else {
                        null
                    }
                }
        return WindowLayoutData(features)
    }

    // A fold has to span the whole width or height of the window without covering all of it.
    fun isFoldValid(
        activity: Activity,
        foldBounds: BoundsRect,
    ): Boolean {
        val windowRect = WindowMetricsCalculator.Companion.computeWindowMetrics(activity).bounds

        if (foldBounds.isEmpty) {
            return false
        }

        // With a 1000x2000 window, a 1000x40 rect passes here because its width matches, while a
        // 500x40 rect is rejected.
        if (foldBounds.width != windowRect.width() && foldBounds.height != windowRect.height()) {
            return false
        }

        if (foldBounds.width < windowRect.width() && foldBounds.height < windowRect.height()) {
            return false
        }

        // With a 1000x2000 window, a 1000x2000 rect fails here even though it spans both sides.
        if (foldBounds.width == windowRect.width() && foldBounds.height == windowRect.height()) {
            return false
        }
        return true
    }
}

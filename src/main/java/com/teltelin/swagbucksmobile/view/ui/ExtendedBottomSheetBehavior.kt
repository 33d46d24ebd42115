package com.teltelin.swagbucksmobile.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behaviour of the shop-now and scan-results screens (named by their layouts'
 * layout_behavior): material's BottomSheetBehavior, found on a sheet by [from], with its own
 * [BottomSheetCallback] type for the screens' state listeners.
 */
class ExtendedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Told when the sheet moves or settles in a new state (STATE_* of BottomSheetBehavior). */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    fun setBottomSheetCallback(callback: BottomSheetCallback) {
        @Suppress("DEPRECATION")
        super.setBottomSheetCallback(callback)
    }

    companion object {
        /** The behaviour of [view], a child of a CoordinatorLayout whose layout_behavior is this class. */
        @JvmStatic
        fun <V : View> from(view: V): ExtendedBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? ExtendedBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ExtendedBottomSheetBehavior")
        }
    }
}

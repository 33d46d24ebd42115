package com.teltelin.swagbucksmobile.view.home.shop

import com.google.android.material.appbar.AppBarLayout

/**
 * The answer is fixed when the object is built and is the same for every layout.
 */
class FixedDragBehavior constructor(private val canDrag: Boolean) : AppBarLayout.Behavior.DragCallback() {

/**
 * Callback defining whether a given [AppBarLayout] can be dragged.
 */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return canDrag
    }
}

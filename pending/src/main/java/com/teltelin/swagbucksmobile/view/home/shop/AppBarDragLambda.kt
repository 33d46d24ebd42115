package com.teltelin.swagbucksmobile.view.home.shop

import com.google.android.material.appbar.AppBarLayout

// Allows or blocks dragging of the app bar by a fixed flag.
class AppBarDragLambda(
    private val canDrag: Boolean
) : com.google.android.material.appbar.AppBarLayout.Behavior.DragCallback() {
    /**
     * The flag is fixed at construction; a new callback is needed to change it.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDrag
}

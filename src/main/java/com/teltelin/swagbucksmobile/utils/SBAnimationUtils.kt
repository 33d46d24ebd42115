/*
 * Fades a view in or out with the platform's fade animations. After a fade-in the view ends
 * VISIBLE, and after a fade-out it ends GONE.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

object SBAnimationUtils {
    fun animateFadeView(
        context: Context?,
        view: View,
        show: Boolean,
    ) {
        val animation =
            AnimationUtils.loadAnimation(
                context,
                if (show) android.R.anim.fade_in else android.R.anim.fade_out,
            )
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                // The final visibility is set only when the animation ends. Clearing the animation
                // then detaches it from the view.
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = if (show) View.VISIBLE else View.GONE
                    view.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}

                // The view must be VISIBLE for either its fade-in or its fade-out to be seen.
                override fun onAnimationStart(animation: Animation) {
                    view.visibility = View.VISIBLE
                }
            },
        )
        // Starting the animation triggers onAnimationStart, which makes the view visible even for
        // a fade-out.
        view.startAnimation(animation)
    }
}

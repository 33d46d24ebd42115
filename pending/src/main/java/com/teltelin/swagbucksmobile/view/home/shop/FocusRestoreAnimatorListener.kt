/*
 * Makes the favourite icon focusable in touch mode again when an animation ends, and ignores
 * start, repeat and cancel.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.animation.Animator

class FocusRestoreAnimatorListener(private val activity: MerchantDetailActivity) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Throws if the activity's binding is null at this point.
        activity.getBinding()!!.favoriteIcon.isFocusableInTouchMode = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

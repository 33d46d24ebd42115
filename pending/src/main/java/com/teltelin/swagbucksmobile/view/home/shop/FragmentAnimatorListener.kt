/*
 * Lets the fragment's favorite icon take focus in touch mode once an animation ends. The start,
 * cancel and repeat callbacks do nothing.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.animation.Animator

class FragmentAnimatorListener(
    private val fragment: MerchantDetailFragment
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.binding!!.favoriteIcon.isFocusableInTouchMode = true
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}

package com.microblink.camera.ui.internal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

/**
 * Animation class used to animate captured image after capture and to control tooltips animations
 */
internal class ScanViewAnimator {

    /**
     * Method accepts a view (as TextView) and animates it so that alpha goes from 0 to 1 and then back to 0
     * @param view the TextView to be animated
     * @param tooltipAnimation the durations and delays used for the fade in and fade out
     * @param listener The animation listener.
     */
    fun fadeInFadeOutView(
        view: View,
        tooltipAnimation: TooltipAnimations,
        listener: Animator.AnimatorListener = SimpleAnimationListener()
    ) {
        // A view has at most one fade set in the map; a second call while it runs cancels it and
        // leaves the view hidden instead of restarting.
        val localAnimator = animationMap[view]
        // If fadeInFadeOutAnimator is Running, cancel the animation, set alpha to 0
        // and return early
        if (localAnimator?.isRunning == true) {
            logRecognizerUIDebug("fadeInFadeOutAnimator is Running, cancel and set alpha to 0")
            animationMap[view]?.cancel()
            view.alpha = 0f
            return
        }
        val fadeInAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = tooltipAnimation.fadeInDuration
            startDelay = tooltipAnimation.fadeInAnimationDelay
        }
        val fadeOutAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = tooltipAnimation.fadeOutDuration
            startDelay = tooltipAnimation.fadeOutAnimationDelay
        }
        // Each step's startDelay counts from the end of the previous one, so MissingData shows the
        // tooltip after 600 ms, fades in over 300 ms, holds 5000 ms, then fades out over 300 ms.
        animationMap[view] = AnimatorSet().apply {
            playSequentially(fadeInAnimator, fadeOutAnimator)
            addListener(listener)
            start()
        }
    }

    /**
     * Animation that slides the captured frame down to its place in the layout
     * and then fades in the confirmation UI tooltip
     *
     * @param view A captured frame.
     * @param tooltip A confirmation UI tooltip faded in after the frame has moved
     * @param imageTop A top of a capturedFrame in current layout
     * @param listener The animation listener.
     */
    fun animateConfirmedImage(
        view: ImageView,
        imageTop: Float,
        tooltip: View? = null,
        listener: Animator.AnimatorListener
    ) {

        // imageTop is a fraction of the parent height, so the tooltip offset scales with the
        // parent; with a 1000 px parent, the offset is 1000 times the value calculateOffsetFromTop
        // returns.
        val offsetFromTop = (view.parent as View).height * calculateOffsetFromTop(imageTop)

        // Null when there is no tooltip, which picks the translation-only branch below.
        val tooltipFadeIn = tooltip?.let {
            ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f).apply {
                duration = HINT_FADE_IN_DURATION
            }
        }

        // Hide the tooltip and move it above the image before it fades in
        tooltip?.let {
            it.alpha = 0f
            initializePositionAnimation(it, -offsetFromTop)
        }

        // Distance that moves the image's bottom edge to imageTop of the parent, e.g. 1000 px
        // parent, imageTop 0.8, bottom 500 gives a 300 px translation down.
        val parentHeight = (view.parent as View).height * imageTop - view.bottom
        val translationAnimationDown = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, parentHeight).apply {
            duration = FINAL_TRANSLATION_DURATION
        }

        confirmImageAnimatorSet = AnimatorSet().apply {
            // Fade the tooltip in after the image has moved, if there is one
            tooltipFadeIn?.let {
                // The translation runs after an extra 400 ms wait and before the tooltip fade, so
                // the tooltip appears only once the image has settled.
                play(translationAnimationDown)
                    .after(400)
                    .before(tooltipFadeIn)
                // play returns a non-null builder, so the elvis fallback here never runs.
                play(tooltipFadeIn) ?: play(translationAnimationDown)
            } ?: play(translationAnimationDown)
            addListener(listener)
            start()
        }
    }

    /**
     * Trigger a full cancellation of all animation on the view.
     */
    fun cancelAnimations() {
        // Finished sets stay in the map; cancelling them again is harmless.
        animationMap.values.forEach { it.cancel() }
        confirmImageAnimatorSet?.cancel()
    }

    /**
     *  Start TooltipAnimation Sealed class holds animation durations and delay for the supported types
     */
    sealed class TooltipAnimations private constructor(
        val fadeInDuration: Long, val fadeInAnimationDelay: Long, val fadeOutDuration: Long, val fadeOutAnimationDelay: Long
    ) {
        /**
         * Arguments are fade-in duration, fade-in delay, fade-out duration and fade-out delay, all
         * in milliseconds.
         */
        object MissingData : TooltipAnimations(300, 600, 300, 5000)
        object BlurryImage : TooltipAnimations(300, 300, 300, 5500)
        object LongReceiptAddPhotos : TooltipAnimations(300, 600, 300, 2500)
        object StartNextPhoto : TooltipAnimations(300, 200, 300, 2100)
        object AlignEdgesLongReceiptTooltip : TooltipAnimations(300, 600, 300, 2500)
    }

    companion object {
        private const val FLASH_ANIMATION: Long = 500
        private const val RESET_DURATION: Long = 0
        private const val FINAL_TRANSLATION_DURATION: Long = 600
        private const val HINT_FADE_IN_DURATION: Long = 300
    }

    /**
     * Keyed by view, so each view keeps only its most recent fade set; entries are removed only by
     * cancelAnimation.
     */
    private val animationMap = mutableMapOf<View, AnimatorSet>()

    // Show image, then fade to white (by hiding the image). The flash animation and the image are in the same container view
    internal fun animateCapturedImage(view: View) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = FLASH_ANIMATION
            start()
        }
    }

    /**
     * Create an animation that allows the view to be positioned at the given offset. Assumes the current y translation of the view is 0
     * @param view The view to position.
     * @param yOffset the desired y translation
     */
    fun initializePositionAnimation(view: View, yOffset: Float) {
        // A zero duration makes this an immediate jump, and the start value of 0 overrides any
        // current translation.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, yOffset).apply {
            duration = RESET_DURATION
            start()
        }
    }

    /**
     * A Check to see if a view is animating or not.
     */
    fun isViewAnimationRunning(view: View) = animationMap[view]?.isRunning == true

    // Cancels a view's animation if one exists.
    fun cancelAnimation(view: View) {
        // Removing the entry lets the next fadeInFadeOutView call start a fresh animation instead
        // of hitting the running check.
        animationMap[view]?.cancel()
        animationMap.remove(view)
    }

    private var confirmImageAnimatorSet: AnimatorSet? = null

    // Reset the translation y to 0 assuming 0 is the initial value
    fun resetCapturedImagePosition(view: ImageView, listener: Animator.AnimatorListener) {
        // Zero duration snaps the image back at once while still giving the listener its end
        // callback.
        view.animate()
            .translationY(0f)
            .setDuration(RESET_DURATION)
            .setListener(listener)
            .start()
    }
}

/*
 * Gives an Animator.AnimatorListener whose four callbacks only write a fixed debug log line, so it
 * works as a default listener.
 */
package com.microblink.camera.ui.internal

import android.animation.Animator

/**
 * Open, so a subclass can override just the callbacks it needs and keep the logging for the rest.
 */
internal open class SimpleAnimationListener(private val animationName: String? = null) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        logRecognizerUIDebug("Confirming animation ended")
    }

    override fun onAnimationCancel(animation: Animator) {
        logRecognizerUIDebug("Confirming animation canceled")
    }

    override fun onAnimationRepeat(animation: Animator) {
        logRecognizerUIDebug("Confirming animation repeated")
    }

    override fun onAnimationStart(animation: Animator) {
        logRecognizerUIDebug("Confirming animation starting")
    }
}

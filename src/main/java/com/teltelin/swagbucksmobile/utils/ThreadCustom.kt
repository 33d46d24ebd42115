/*
 * A thread that starts itself when constructed, runs doRun and reports to the callback with true,
 * or with false if doRun throws.
 */
package com.teltelin.swagbucksmobile.utils

abstract class ThreadCustom(private val mCallback: ThreadmyCustomcallback) : Thread() {


    interface ThreadmyCustomcallback {
        fun onComplete(enabled: Boolean)
    }

    init {
        start()
    }

    override fun run() {
        try {
            doRun()
            // onComplete runs on this background thread, not on the creating thread.
            mCallback.onComplete(true)
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback.onComplete(false)
        }
    }

    abstract fun doRun()
}

/*
 * Runs doRun on a thread started during construction, then calls onComplete on that thread with
 * true if doRun returned or false if it threw.
 */
package com.teltelin.swagbucksmobile.utils

abstract class CustomThread(private val threadCallBack: CustomThreadCallBack) : Thread() {
    abstract fun doRun()
    override fun run() {
        try {
            doRun()
        } catch (e: Exception) {
            e.printStackTrace()
            threadCallBack.onComplete(false)
            return
        }
        threadCallBack.onComplete(true)
    }

    init {
        start()
    }

    interface CustomThreadCallBack {
        fun onComplete(success: Boolean)
    }
}

package com.teltelin.swagbucksmobile.utils.db

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Base class for threads that want to notify listeners
 * of either an error or a completion after the task is done.
 */
abstract class NotifierThread : Thread() {

  /**
   * Copy-on-write lets listeners be added or removed while a notification loop runs.
   */
  private val listeners = CopyOnWriteArraySet<ThreadCallbackListener>()

  abstract fun doRun()

  override fun run() {
    var successfully = true
    try {
      doRun()
    } catch (e: Exception) {
      successfully = false
      // Listeners hear the failure before the completion call, which follows with false.
      notifyListenersTaskFailed(e)
    } finally {
      // A thread interrupted during the task counts as failed even if doRun returned normally.
      successfully = successfully && !this.isInterrupted
      notifyListenersThreadComplete(successfully)
    }
  }

  fun addListener(listener: ThreadCallbackListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: ThreadCallbackListener) {
    listeners.remove(listener)
  }

  private fun notifyListenersTaskFailed(e: Exception) {
    for (listener in listeners) {
      listener.threadTaskFailed(this, e)
    }
  }

  private fun notifyListenersThreadComplete(successfully: Boolean) {
    for (listener in listeners) {
      listener.threadCompleted(this, successfully)
    }
  }
}

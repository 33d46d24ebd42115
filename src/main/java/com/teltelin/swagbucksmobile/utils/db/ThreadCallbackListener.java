package com.teltelin.swagbucksmobile.utils.db;

import androidx.annotation.Nullable;

/**
 * Receives outcome notifications from a notifying thread; implementations should not assume which
 * thread calls them.
 */
public interface ThreadCallbackListener {

  /**
   * This method is called when a thread completed.
   *
   * @param thread A reference of a thread.
   */
  void threadCompleted(@Nullable Thread thread,boolean isSuccess);

  /**
   * This method is called when a thread failed a task.
   *
   * @param thread A reference of a thread.
   */
  void threadTaskFailed(@Nullable Thread thread,@Nullable Exception e);
}

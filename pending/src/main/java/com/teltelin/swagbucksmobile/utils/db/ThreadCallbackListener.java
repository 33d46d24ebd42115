package com.teltelin.swagbucksmobile.utils.db;

import unnamed.qg3;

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
  void threadCompleted(@qg3 Thread thread,boolean isSuccess);

  /**
   * This method is called when a thread failed a task.
   *
   * @param thread A reference of a thread.
   */
  void threadTaskFailed(@qg3 Thread thread,@qg3 Exception e);
}

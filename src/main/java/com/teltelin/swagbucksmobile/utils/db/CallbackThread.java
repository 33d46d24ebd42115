/*
 * Turns NotifierThread notifications into subclass hooks: doRun runs runThis, a completion notice
 * calls onTaskComplete, and a failure notice calls onTaskFailed.
 */
package com.teltelin.swagbucksmobile.utils.db;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class CallbackThread extends NotifierThread {
  public static final int $stable = 8;

  @NotNull
  private ThreadCallbackListener callbackListener;

  public CallbackThread() {
    this.callbackListener = new ThreadCallbackListener() {
      @Override
      public void threadCompleted(Thread thread, boolean succeeded) {
        // The listener detaches itself before calling the hook, and the succeeded flag is ignored,
        // so a completion reported as false still calls onTaskComplete.
        removeListener(this);
        onTaskComplete();
      }

      @Override
      public void threadTaskFailed(Thread thread, Exception e) {
        removeListener(this);
        onTaskFailed();
      }
    };
    // Registration happens in the constructor, so the hooks are attached before any later start.
    addListener(callbackListener);
  }

  @Override
  public void doRun() {
    runThis();
  }

  public abstract void runThis();

  public abstract void onTaskComplete();

  public abstract void onTaskFailed();
}

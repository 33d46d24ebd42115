package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import androidx.annotation.VisibleForTesting;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;

/** Schedules a task from a retry state while the app is in the foreground. */
public final class BackgroundSyncScheduler {

  /** Delay added to the scheduled time, in milliseconds. */
  public static final long DEFAULT_DELAY_MS = 5 * 60 * 1000;

  /** Margin kept before the deadline, in milliseconds. */
  public static final long MIN_DELAY_MS = 60 * 1000;

  /** Fraction of the state's duration added to its start time. */
  public static final double JITTER_FACTOR = 0.5;

  /** The default value indicating an unset value. */
  public static final long UNSET_TIME = -1;

  public final SyncTaskRunner task;
  public final Clock clock;
  /**
   * Stays UNSET_TIME until scheduleNext runs, and shouldSchedule refuses to schedule while it is
   * unset.
   */
  public volatile long nextRetryTime;
  public volatile boolean inBackground;
  public volatile int activeCount;
  public volatile boolean enabled;

  public BackgroundSyncScheduler(
          @NonNull Context context,
          @NonNull SyncTask syncTask,
          @Lightweight Executor executor,
          @Blocking ScheduledExecutorService scheduler) {
    this(
            Preconditions.checkNotNull(context),
            new SyncTaskRunner(Preconditions.checkNotNull(syncTask), executor, scheduler),
            new Clock.DefaultClock());
  }

  @VisibleForTesting
  public BackgroundSyncScheduler(Context context, SyncTaskRunner task, Clock clock) {
    this.task = task;
    this.clock = clock;
    nextRetryTime = UNSET_TIME;

    // The application context must be an Application for this cast.
    BackgroundDetector.initialize((Application) context.getApplicationContext());
    // Going to background cancels the task; returning schedules it again with whatever time is
    // left.
    BackgroundDetector.getInstance()
            .addListener(
                    new BackgroundDetector.BackgroundStateChangeListener() {
                      @Override
                      public void onBackgroundStateChanged(boolean inBackground) {
                        BackgroundSyncScheduler.this.inBackground = inBackground;
                        if (inBackground) {
                          task.cancel();
                        } else if (shouldSchedule()) {
                          task.schedule(nextRetryTime - clock.currentTimeMillis());
                        }
                      }
                    });
  }

  /**
   * Computes the next run time from the given state and schedules it if scheduling is possible.
   *
   * @param backoffState the state the next run time is computed from
   */
  public void scheduleNext(@NonNull RetryState backoffState) {
    // States of any other type are rebuilt by parsing their value.
    TimedRetryState state =
            backoffState instanceof TimedRetryState
                    ? (TimedRetryState) backoffState
                    : TimedRetryState.parse(backoffState.getValue());
    // Example: start 0, duration 600000 gives 0 + 300000 + 300000 = 600000 ms.
    nextRetryTime =
            state.getStartMillis() + (long) (JITTER_FACTOR * state.getDurationMillis()) + DEFAULT_DELAY_MS;

    // Past the deadline the run time moves to one minute before it, so a deadline of 500000 gives
    // 440000.
    if (nextRetryTime > state.getDeadlineMillis()) {
      nextRetryTime = state.getDeadlineMillis() - MIN_DELAY_MS;
    }

    if (shouldSchedule()) {
      task.schedule(nextRetryTime - clock.currentTimeMillis());
    }
  }

  /** Sets the active count; the task is cancelled when it drops to zero. */
  public void setActiveCount(int count) {
    // Only the change from zero to positive schedules, and only the change from positive to zero
    // cancels. Changes between two positive counts do neither.
    if (activeCount == 0 && count > 0) {
      // Set before shouldSchedule, which requires a positive count.
      activeCount = count;

      if (shouldSchedule()) {
        task.schedule(nextRetryTime - clock.currentTimeMillis());
      }
    } else if (activeCount > 0 && count == 0) {
      task.cancel();
    }
    activeCount = count;
  }

  /** Enables or disables scheduling. */
  public void setEnabled(boolean enabled) {
    // Neither schedules nor cancels; the new value counts at the next trigger.
    this.enabled = enabled;
  }

  public final boolean shouldSchedule() {
    // All four conditions must hold, including a retry time having been computed.
    return enabled && !inBackground && activeCount > 0 && nextRetryTime != UNSET_TIME;
  }
}

package com.teltelin.swagbucksmobile.view.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be paused and resumed: onTick every interval with the
 * time left, onFinish once it reaches zero. create() starts it when runAtStart is set, else it
 * waits paused for resume().
 */
public abstract class CountDownTimerWithPause {
    private final long countDownInterval;
    private final boolean runAtStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long pauseTimeRemaining;
    private boolean paused = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = timeLeft();
            if (left <= 0) {
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.pauseTimeRemaining = millisOnTimer;
        this.countDownInterval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerWithPause create() {
        if (runAtStart) resume();
        return this;
    }

    public final void cancel() {
        handler.removeCallbacks(tick);
    }

    public void pause() {
        if (!paused) {
            pauseTimeRemaining = timeLeft();
            paused = true;
            cancel();
        }
    }

    public void resume() {
        if (paused) {
            stopTimeInFuture = SystemClock.elapsedRealtime() + pauseTimeRemaining;
            paused = false;
            handler.post(tick);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long timeLeft() {
        return paused ? pauseTimeRemaining : Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
    }
}

/*
 * Base for fragments that show a countdown on a ProgressWheel and then run a subclass callback.
 * startCountdown reads the length from global preferences, resets the wheel, and builds a pausable
 * timer whose ticks post the remaining seconds and arc to the handler's thread. onPause and
 * onResume pause and resume that timer. Subclasses supply the wheel and what happens when the
 * count ends.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.ui.CountDownTimerWithPause;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class TimerFragment extends BaseFragment {

    public String tag = TimerFragment.class.getName();

    @Inject
    public AppPreferenceManager appPreferenceManager;

    /**
     * Created without a looper argument, so it is bound to the thread that constructs the
     * fragment, and every post below runs there.
     */
    private final Handler mHandler = new Handler();
    private CountDownTimerWithPause mCountDown;

    private int mProgress = 0;
    private int displaySeconds = 0;

    public abstract ProgressWheel getProgressWheel();

    public abstract void onCountdownFinished();

    public void startCountdown() {
        // A stored zero falls back to three seconds.
        int timerSeconds = (int) appPreferenceManager.getSharedPrefGlobalLongData("likeDislikeTimer");
        if (timerSeconds == 0)
            timerSeconds = 3;
        getProgressWheel().setRimColor(ContextCompat.getColor(getContext(), R.color.white));
        getProgressWheel().setBarColor(ContextCompat.getColor(getContext(), R.color.color_339fba));
        resetCountdown(timerSeconds);

        // One extra second is added to the run, so a 3-second timer runs 4000 ms with 1000 ms
        // ticks.
        final long adCycleMillis = TimeUnit.SECONDS.toMillis(timerSeconds + 1);
        // Computed with integer division before widening to double; for 3 seconds this gives 120
        // degrees per remaining second, so 3 seconds left draws the full 360.
        final double degreesPerSecond = 360 / timerSeconds; // Divides the entire 360 degrees by the duration

        mCountDown = new CountDownTimerWithPause(adCycleMillis, 1000L, true) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are truncated from the milliseconds. With 2500 ms left on a
                // 3-second timer this shows 2 and a 240-degree arc.
                displaySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                mProgress = (int) (displaySeconds * degreesPerSecond);

                // Update the text and spinner
                updateProgress();
            }

            @Override
            public void onFinish() {
                // The display is forced to zero, then the subclass callback runs one second later
                // through the handler.
                displaySeconds = 0;
                mProgress = 0;
                updateProgress();

                // Wait 1 extra seconds then finish
                mHandler.postDelayed(() -> onCountdownFinished(), 1000);
            }

            /**
             * Shortcut method to update the text and progress displays.
             */
            private void updateProgress() {
                // Posting through the handler keeps every wheel update on the handler's thread,
                // whatever thread the tick arrives on.
                mHandler.post(() -> {
                    getProgressWheel().setText(displaySeconds + "");
                    getProgressWheel().setProgress(mProgress);
                });
            }
        };

        mCountDown.create();
    }

    /**
     * Cancels and drops any existing timer, then shows the full count with a 360-degree arc.
     * startCountdown calls this before building a new timer, so the old timer is cancelled first.
     */
    public void resetCountdown(int timerSeconds) {
        if (timerSeconds == 0)
            timerSeconds = 3;

        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mCountDown = null;
        getProgressWheel().setText(timerSeconds + "");
        getProgressWheel().setProgress(360);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if a timer exists, so a fragment that never started one is unaffected.
        if (mCountDown != null)
            mCountDown.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the timer reports itself paused.
        if (mCountDown != null && mCountDown.isPaused()) {
            mCountDown.resume();
        }
    }
}

package com.teltelin.swagbucksmobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar with check points along its track (the daily goal's two goals); a screen that
 * shows one listens for the progress and for each check point it passes.
 */
public class CSProgressBar extends ProgressBar {

    public CSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told of each new progress value and of each check point the progress passes. */
    public interface ProgressBarChangedListener {
        void onProgressChanged(int changedProgress);

        void onCheckPointCleared(int completedCheckPointIndex);
    }
}

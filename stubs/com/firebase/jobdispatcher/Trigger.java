// Stand-in for com.firebase.jobdispatcher.Trigger of Firebase JobDispatcher (not served).
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger NOW = new JobTrigger(0, 30);

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) throw new IllegalArgumentException("Bad execution window");
        return new JobTrigger(windowStart, windowEnd);
    }
}

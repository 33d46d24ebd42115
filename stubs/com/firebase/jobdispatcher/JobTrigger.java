// Stand-in for com.firebase.jobdispatcher.JobTrigger of Firebase JobDispatcher (not served): the
// window, in seconds from now, in which a job may run.
package com.firebase.jobdispatcher;

public class JobTrigger {
    private final int windowStart;
    private final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public int getWindowStart() { return windowStart; }
    public int getWindowEnd() { return windowEnd; }
}

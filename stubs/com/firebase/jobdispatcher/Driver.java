// Stand-in for com.firebase.jobdispatcher.Driver of Firebase JobDispatcher (not served): what
// schedules and cancels jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);

    int cancel(String tag);
}

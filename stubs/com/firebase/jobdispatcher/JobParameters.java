// Stand-in for com.firebase.jobdispatcher.JobParameters of Firebase JobDispatcher (not served):
// the job that is run.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}

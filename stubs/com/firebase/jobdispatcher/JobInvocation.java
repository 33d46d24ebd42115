// Stand-in for com.firebase.jobdispatcher.JobInvocation of Firebase JobDispatcher (not served):
// the parameters of one run, holding the platform's parameters when the platform started it.
package com.firebase.jobdispatcher;

public final class JobInvocation implements JobParameters {
    private final String tag;
    final android.app.job.JobParameters platformParameters;

    public JobInvocation(String tag, android.app.job.JobParameters platformParameters) {
        this.tag = tag;
        this.platformParameters = platformParameters;
    }

    @Override
    public String getTag() {
        return tag;
    }
}

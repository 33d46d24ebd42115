package com.talvato.android.quinoa.lib.jobs;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import unnamed.WorkConstraints;

/**
 * One job for WorkManager: its tag, interval in seconds (0 for one-time work), worker class,
 * constraints, input data, whether it replaces a job of the same tag, and an initial delay in
 * seconds.
 */
public class SenseWorkRequest {

    private final String tag;
    private final long intervalSecs;
    private final Class<? extends ListenableWorker> workerClass;
    private final WorkConstraints constraints;
    private final Data inputData;
    private final boolean overwrite;
    private final long delaySecs;
    private final String[] tags;

    public SenseWorkRequest(String tag, long intervalSecs, Class<? extends ListenableWorker> workerClass,
                            WorkConstraints constraints, Data inputData, boolean overwrite) {
        this(tag, intervalSecs, workerClass, constraints, inputData, overwrite, 0L, new String[] {tag});
    }

    public SenseWorkRequest(long intervalSecs, Class<? extends ListenableWorker> workerClass,
                            WorkConstraints constraints, Data inputData, boolean overwrite,
                            long delaySecs, String[] tags) {
        this(tags.length > 0 ? tags[0] : workerClass.getSimpleName(), intervalSecs, workerClass,
                constraints, inputData, overwrite, delaySecs, tags);
    }

    private SenseWorkRequest(String tag, long intervalSecs, Class<? extends ListenableWorker> workerClass,
                             WorkConstraints constraints, Data inputData, boolean overwrite,
                             long delaySecs, String[] tags) {
        this.tag = tag;
        this.intervalSecs = intervalSecs;
        this.workerClass = workerClass;
        this.constraints = constraints;
        this.inputData = inputData;
        this.overwrite = overwrite;
        this.delaySecs = delaySecs;
        this.tags = tags;
    }

    public String getTag() {
        return tag;
    }

    public long getIntervalSecs() {
        return intervalSecs;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    public WorkConstraints getConstraints() {
        return constraints;
    }

    public Data getInputData() {
        return inputData;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public long getDelaySecs() {
        return delaySecs;
    }

    public String[] getTags() {
        return tags;
    }
}

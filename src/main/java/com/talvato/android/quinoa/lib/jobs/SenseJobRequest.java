/*
 * Immutable description of one background job, holding the values the scheduling helpers read: the
 * job service, GCM task service and worker classes, a tag, an interval in seconds, network and
 * charging requirements, and extras. The interval is kept in seconds and converted to milliseconds
 * when read. A minimum latency of half the interval is fixed at construction. Equality and hashing
 * cover every stored input except the minimum latency, which follows from the interval.
 */
package com.talvato.android.quinoa.lib.jobs;

import android.os.Bundle;

import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.BaseJobService;
import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.TimeConstants;

public class SenseJobRequest {

    /**
     * Kept in seconds; getIntervalMs does the conversion on each call.
     */
    private final long intervalSecs;
    private final boolean updateCurrent;
    private final Class<? extends BaseJobService> jobServiceClass;
    private final Class<? extends BaseGcmTaskService> gcmTaskServiceClass;
    private final Class<? extends BaseSynchronousWorker> workerClass;
    private final String tag;
    /**
     * JobSchedulerTaskHelper passes this int unchanged as the JobInfo network type.
     */
    private final int networkTypeRequired;
    private final boolean requiresCharging;
    /**
     * Stored as given and not copied here; JobSchedulerTaskHelper converts it to a
     * PersistableBundle.
     */
    private final Bundle bundle;
    private final long minimumLatency;

    /**
     * Leaves workerClass null, so requests built this way carry only the job service and GCM task
     * classes.
     */
    public SenseJobRequest(final long intervalSecs,
                           final boolean updateCurrent,
                           final Class<? extends BaseJobService> jobServiceClass,
                           final Class<? extends BaseGcmTaskService> gcmTaskServiceClass,
                           final String tag,
                           final int networkTypeRequired,
                           final boolean requiresCharging,
                           final Bundle bundle) {
        this.intervalSecs = intervalSecs;
        this.updateCurrent = updateCurrent;
        this.jobServiceClass = jobServiceClass;
        this.gcmTaskServiceClass = gcmTaskServiceClass;
        this.tag = tag;
        this.networkTypeRequired = networkTypeRequired;
        this.requiresCharging = requiresCharging;
        this.bundle = bundle;
        // intervalSecs / 2 is integer division done before the conversion, so an odd interval
        // loses half a second: 601 gives 300 seconds, and 1 gives 0.
        this.minimumLatency = TimeConstants.MILLISECOND.fromSeconds(intervalSecs / 2);
        this.workerClass = null;
    }

    /**
     * Same as the other constructor but also takes the worker class; the minimum latency is
     * derived the same way.
     */
    public SenseJobRequest(final long intervalSecs,
                           final boolean updateCurrent,
                           final Class<? extends BaseJobService> jobServiceClass,
                           final Class<? extends BaseGcmTaskService> gcmTaskServiceClass,
                           final String tag,
                           final int networkTypeRequired,
                           final boolean requiresCharging,
                           final Bundle bundle,
                           final Class<? extends BaseSynchronousWorker> workerClass) {
        this.intervalSecs = intervalSecs;
        this.updateCurrent = updateCurrent;
        this.jobServiceClass = jobServiceClass;
        this.gcmTaskServiceClass = gcmTaskServiceClass;
        this.tag = tag;
        this.networkTypeRequired = networkTypeRequired;
        this.requiresCharging = requiresCharging;
        this.bundle = bundle;
        this.minimumLatency = TimeConstants.MILLISECOND.fromSeconds(intervalSecs / 2);
        this.workerClass = workerClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Class<? extends BaseGcmTaskService> getGcmTaskServiceClass() {
        return gcmTaskServiceClass;
    }

    /**
     * Converted on every call through the same TimeConstants conversion used for the minimum
     * latency, so the two values stay consistent.
     */
    public long getIntervalMs() {
        return TimeConstants.MILLISECOND.fromSeconds(getIntervalSecs());
    }

    public long getIntervalSecs() {
        return intervalSecs;
    }

    public Class<? extends BaseJobService> getJobServiceClass() {
        return jobServiceClass;
    }

    public long getMinimumLatency() {
        return minimumLatency;
    }

    public int getNetworkTypeRequired() {
        return networkTypeRequired;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public Class<? extends BaseSynchronousWorker> getWorkerClass() {
        return workerClass;
    }

    /**
     * Compares every field with null-safe checks. The bundle uses Bundle.equals, which Android
     * does not override, so two requests whose separate bundles hold the same extras are not
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SenseJobRequest)) {
            return false;
        }

        final SenseJobRequest that = (SenseJobRequest) o;

        if (intervalSecs != that.intervalSecs) {
            return false;
        }
        if (updateCurrent != that.updateCurrent) {
            return false;
        }
        if (networkTypeRequired != that.networkTypeRequired) {
            return false;
        }
        if (requiresCharging != that.requiresCharging) {
            return false;
        }
        if (jobServiceClass != null ? !jobServiceClass.equals(that.jobServiceClass) : that.jobServiceClass != null) {
            return false;
        }
        if (gcmTaskServiceClass != null ? !gcmTaskServiceClass.equals(that.gcmTaskServiceClass) : that.gcmTaskServiceClass != null) {
            return false;
        }
        if (workerClass != null ? !workerClass.equals(that.workerClass) : that.workerClass != null) {
            return false;
        }
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
            return false;
        }
        return bundle != null ? bundle.equals(that.bundle) : that.bundle == null;
    }

    /**
     * Combines the fields used by equals with the usual multiply-by-31 scheme, first folding the
     * long interval's high and low halves together, so equal requests produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = (int) (intervalSecs ^ (intervalSecs >>> 32));
        result = 31 * result + (updateCurrent ? 1 : 0);
        result = 31 * result + (jobServiceClass != null ? jobServiceClass.hashCode() : 0);
        result = 31 * result + (gcmTaskServiceClass != null ? gcmTaskServiceClass.hashCode() : 0);
        result = 31 * result + (workerClass != null ? workerClass.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (networkTypeRequired ^ (networkTypeRequired >>> 32));
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (bundle != null ? bundle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SenseJobRequest{"
                + "intervalSecs=" + intervalSecs
                + ", updateCurrent=" + updateCurrent
                + ", jobServiceClass=" + jobServiceClass
                + ", gcmTaskServiceClass=" + gcmTaskServiceClass
                + ", workerClass=" + workerClass
                + ", tag='" + tag + '\''
                + ", requiresNetwork=" + networkTypeRequired
                + ", requiresCharging=" + requiresCharging
                + ", bundle=" + bundle
                + '}';
    }
}

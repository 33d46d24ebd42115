// Stand-in for com.firebase.jobdispatcher.Job of Firebase JobDispatcher (not served): a job's
// description and its builder.
package com.firebase.jobdispatcher;

public final class Job {
    private final String tag;
    private final Class<? extends JobService> service;
    private final JobTrigger trigger;
    private final boolean recurring;
    private final int lifetime;
    private final int[] constraints;
    private final boolean replaceCurrent;
    private final RetryStrategy retryStrategy;

    private Job(Builder b) {
        tag = b.tag;
        service = b.service;
        trigger = b.trigger;
        recurring = b.recurring;
        lifetime = b.lifetime;
        constraints = b.constraints;
        replaceCurrent = b.replaceCurrent;
        retryStrategy = b.retryStrategy;
    }

    public String getTag() { return tag; }
    public Class<? extends JobService> getService() { return service; }
    public JobTrigger getTrigger() { return trigger; }
    public boolean isRecurring() { return recurring; }
    public int getLifetime() { return lifetime; }
    public int[] getConstraints() { return constraints; }
    public boolean shouldReplaceCurrent() { return replaceCurrent; }
    public RetryStrategy getRetryStrategy() { return retryStrategy; }

    public static final class Builder {
        private String tag;
        private Class<? extends JobService> service;
        private JobTrigger trigger = Trigger.NOW;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private int[] constraints = new int[0];
        private boolean replaceCurrent;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setService(Class<? extends JobService> service) { this.service = service; return this; }
        public Builder setTrigger(JobTrigger trigger) { this.trigger = trigger; return this; }
        public Builder setRecurring(boolean recurring) { this.recurring = recurring; return this; }
        public Builder setLifetime(int lifetime) { this.lifetime = lifetime; return this; }
        public Builder setConstraints(int... constraints) { this.constraints = constraints; return this; }
        public Builder setReplaceCurrent(boolean replaceCurrent) { this.replaceCurrent = replaceCurrent; return this; }
        public Builder setRetryStrategy(RetryStrategy retryStrategy) { this.retryStrategy = retryStrategy; return this; }

        public Job build() {
            if (tag == null || service == null) throw new IllegalStateException("A job needs a tag and a service");
            return new Job(this);
        }
    }
}

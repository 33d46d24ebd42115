// Stand-in for com.google.android.gms.gcm.PeriodicTask of Play services GCM (not served): a task
// run once every period of seconds.
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {
    private final long period;

    PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
    }

    public long getPeriod() { return period; }

    public static class Builder extends Task.Builder<Builder> {
        long period = -1;

        public Builder setPeriod(long periodSeconds) {
            this.period = periodSeconds;
            return this;
        }

        public PeriodicTask build() {
            if (period <= 0) {
                throw new IllegalArgumentException("A periodic task needs a period");
            }
            return new PeriodicTask(this);
        }
    }
}

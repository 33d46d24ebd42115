// Stand-in for com.google.android.gms.gcm.OneoffTask of Play services GCM (not served): a task run
// once within a window of seconds from now.
package com.google.android.gms.gcm;

public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    OneoffTask(Builder builder) {
        super(builder);
        this.windowStart = builder.windowStart;
        this.windowEnd = builder.windowEnd;
    }

    public long getWindowStart() { return windowStart; }
    public long getWindowEnd() { return windowEnd; }

    public static class Builder extends Task.Builder<Builder> {
        long windowStart = -1;
        long windowEnd = -1;

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        public OneoffTask build() {
            if (windowStart < 0 || windowEnd < windowStart) {
                throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
            }
            return new OneoffTask(this);
        }
    }
}

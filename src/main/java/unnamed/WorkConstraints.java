package unnamed;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/**
 * Conditions under which a job of the Sense360 SDK may run, turned into WorkManager constraints
 * when the job is scheduled.
 */
public final class WorkConstraints {

    /** No condition at all. */
    public static final WorkConstraints NONE = new WorkConstraints(NetworkType.NOT_REQUIRED, false, false);

    /** A network connection is needed. */
    public static final WorkConstraints DEFAULT = new WorkConstraints(NetworkType.CONNECTED, false, false);

    private final NetworkType requiredNetworkType;
    private final boolean requiresCharging;
    private final boolean requiresDeviceCondition;

    private WorkConstraints(NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceCondition) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceCondition = requiresDeviceCondition;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public Constraints toConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(requiredNetworkType)
                .setRequiresCharging(requiresCharging)
                .setRequiresBatteryNotLow(requiresDeviceCondition)
                .build();
    }

    public static class Builder {
        protected NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        protected boolean requiresCharging;
        protected boolean requiresDeviceCondition;

        public Builder requiredNetworkType(NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public Builder requiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public WorkConstraints build() {
            return new WorkConstraints(requiredNetworkType, requiresCharging, requiresDeviceCondition);
        }
    }

    public static class WorkConstraintsBuilder extends Builder {

        public WorkConstraintsBuilder setRequiredNetworkType(NetworkType networkType) {
            requiredNetworkType(networkType);
            return this;
        }

        public WorkConstraintsBuilder setRequiresDeviceCondition(boolean requiresDeviceCondition) {
            this.requiresDeviceCondition = requiresDeviceCondition;
            return this;
        }
    }
}

package com.iovation.mobile.android;

/**
 * Stand-in for iovation's FraudForce device-signal SDK (not served by any registry): the settings
 * the app hands to FraudForceManager.initialize (subscriber key, whether the SDK may use the
 * network). Only the members the app calls.
 */
public final class FraudForceConfiguration {
    final String subscriberKey;
    final boolean networkCalls;

    private FraudForceConfiguration(Builder builder) {
        this.subscriberKey = builder.subscriberKey;
        this.networkCalls = builder.networkCalls;
    }

    public static final class Builder {
        private String subscriberKey;
        private boolean networkCalls;

        public Builder subscriberKey(String subscriberKey) {
            this.subscriberKey = subscriberKey;
            return this;
        }

        public Builder enableNetworkCalls(boolean enable) {
            this.networkCalls = enable;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(this);
        }
    }
}

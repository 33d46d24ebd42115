package com.ralrelix.android;

/**
 * The app's handle on pickups; here only why a pickup is closed.
 */
public final class PickupManager {

    private PickupManager() {
    }

    /** A pickup closes because it was handed over (COMPLETED) or called off (CANCELLED). */
    public enum PickupCompletionReason {
        COMPLETED,
        CANCELLED
    }
}

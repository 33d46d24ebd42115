package com.ralrelix.sdk.pickup;

import androidx.annotation.NonNull;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.orders.PickupPlace;

/**
 * Told when the device reaches a monitored pickup's place, and when it leaves it.
 */
public interface PickupListener {
    void onArrived(@NonNull InternalPickup pickup, @NonNull PickupPlace place);

    void onDeparted(@NonNull InternalPickup pickup);
}

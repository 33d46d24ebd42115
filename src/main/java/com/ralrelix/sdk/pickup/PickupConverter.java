package com.ralrelix.sdk.pickup;

import androidx.annotation.NonNull;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.orders.InternalPickup;

/**
 * Helper for converting a <code>Pickup</code> object retrieved from storage into one used by
 * callers.
 */
public final class PickupConverter {
    /**
     * Copies the stored fields into the public Pickup; the last server request time comes from the
     * time of the last pending change request.
     */
    public static Pickup toPickup(@NonNull final InternalPickup pickup) {
        return new Pickup.PickupBuilder()
                .identifier(pickup.getPickupUuid())
                .placeIdentifier(pickup.getPlaceUuid())
                .attributes(pickup.getAttributes())
                .state(pickup.getState())
                .timeOfLastServerRequest(pickup.getTimeOfLastPendingServerChangeRequest())
                .build();
    }
}

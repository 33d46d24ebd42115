package com.ralrelix.internal.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a pickup change sent to the server.
 */
public class PickupRestRequest {
    private Pickup pickup;
    private boolean awaitingItem;
    private LocationUpdate currentLocation;

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setAwaitingItem(boolean awaitingItem) {
        this.awaitingItem = awaitingItem;
    }

    public void setCurrentLocation(LocationUpdate currentLocation) {
        this.currentLocation = currentLocation;
    }

    public static class Pickup {
        private String placeUuid;
        private Map<String, String> attributes = new HashMap<>();
        private com.ralrelix.android.Pickup.State state;

        public void setPlaceUuid(String placeUuid) {
            this.placeUuid = placeUuid;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        public void setState(com.ralrelix.android.Pickup.State state) {
            this.state = state;
        }
    }
}

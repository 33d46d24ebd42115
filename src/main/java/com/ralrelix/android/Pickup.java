package com.ralrelix.android;

import java.util.HashMap;
import java.util.Map;

/**
 * A pickup as the app sees it: its id, its place, the app's attributes, its state and when its
 * oldest change still waiting for the server was made (0 when none waits).
 */
public final class Pickup {

    /**
     * The states of a pickup: OPEN until monitoring starts, then ON_THE_WAY; ARRIVED at the place;
     * AWAITING the order while away, ARRIVAL_CONFIRMED when also arrived; COMPLETED or CANCELLED
     * when closed.
     */
    public enum State {
        OPEN,
        ON_THE_WAY,
        ARRIVED,
        AWAITING,
        ARRIVAL_CONFIRMED,
        COMPLETED,
        CANCELLED
    }

    private final String identifier;
    private final String placeIdentifier;
    private final Map<String, String> attributes;
    private final State state;
    private final long timeOfLastServerRequest;

    private Pickup(PickupBuilder builder) {
        this.identifier = builder.identifier;
        this.placeIdentifier = builder.placeIdentifier;
        this.attributes = builder.attributes;
        this.state = builder.state;
        this.timeOfLastServerRequest = builder.timeOfLastServerRequest;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPlaceIdentifier() {
        return placeIdentifier;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public State getState() {
        return state;
    }

    public long getTimeOfLastServerRequest() {
        return timeOfLastServerRequest;
    }

    public static final class PickupBuilder {
        private String identifier;
        private String placeIdentifier;
        private Map<String, String> attributes = new HashMap<>();
        private State state;
        private long timeOfLastServerRequest;

        public PickupBuilder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public PickupBuilder placeIdentifier(String placeIdentifier) {
            this.placeIdentifier = placeIdentifier;
            return this;
        }

        public PickupBuilder attributes(Map<String, String> attributes) {
            this.attributes = attributes != null ? new HashMap<>(attributes) : new HashMap<String, String>();
            return this;
        }

        public PickupBuilder state(State state) {
            this.state = state;
            return this;
        }

        public PickupBuilder timeOfLastServerRequest(long timeOfLastServerRequest) {
            this.timeOfLastServerRequest = timeOfLastServerRequest;
            return this;
        }

        public Pickup build() {
            return new Pickup(this);
        }
    }
}

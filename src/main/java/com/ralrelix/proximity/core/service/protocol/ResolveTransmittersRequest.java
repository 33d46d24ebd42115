package com.ralrelix.proximity.core.service.protocol;

/**
 * Asks the server which transmitter a sighted payload belongs to.
 */
public class ResolveTransmittersRequest {
    private final String payload;
    private final Sighting sighting;

    public ResolveTransmittersRequest(String payload, Sighting sighting) {
        this.payload = payload;
        this.sighting = sighting;
    }

    public String getPayload() {
        return payload;
    }

    public Sighting getSighting() {
        return sighting;
    }
}

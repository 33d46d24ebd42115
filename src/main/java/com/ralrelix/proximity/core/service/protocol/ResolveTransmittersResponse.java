package com.ralrelix.proximity.core.service.protocol;

/**
 * The server's answer to a resolve request, with the sighting it answers attached.
 */
public class ResolveTransmittersResponse {
    private transient Sighting sighting;

    public Sighting getSighting() {
        return sighting;
    }

    public void setSighting(Sighting sighting) {
        this.sighting = sighting;
    }
}

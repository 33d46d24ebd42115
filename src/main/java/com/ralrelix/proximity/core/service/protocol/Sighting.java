package com.ralrelix.proximity.core.service.protocol;

/**
 * One sighting of a transmitter: the BLE service id it was seen under.
 */
public class Sighting {
    private String serviceId;

    public Sighting() {
    }

    public Sighting(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }
}

/*
 * Stand-in for the Gimbal SDK protocol type of the same name (com.qsl.faar, not served): a plain
 * data holder with the members the in-tree Gimbal code calls.
 */
package com.qsl.faar.protocol;

import java.util.ArrayList;
import java.util.List;

/** A polygon geofence: its corner points in order, and the uuid of its place. */
public class GeoFencePolygon {
    private List<Location> locations = new ArrayList<>();
    private String uuid;

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLocationAtIndex(int index) {
        return locations.get(index);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

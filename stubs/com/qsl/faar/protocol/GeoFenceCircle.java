/*
 * Stand-in for the Gimbal SDK protocol type of the same name (com.qsl.faar, not served): a plain
 * data holder with the members the in-tree Gimbal code calls.
 */
package com.qsl.faar.protocol;

/** A circular geofence: centre, radius in metres, and the uuid of its place. */
public class GeoFenceCircle {
    private Location location;
    private Integer radius;
    private String uuid;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

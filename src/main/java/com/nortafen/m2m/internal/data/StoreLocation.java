/*
 * Serializable record of a store position (latitude, longitude, radius, location id and chain
 * name) with setters that return this for chaining. Fields are boxed and start at zero
 * coordinates, radius 0 and id -1 until set. Equality uses a tolerance of 1e-6 on coordinates and
 * also accepts a UserLocation, in which case only the coordinates are compared.
 */
package com.nortafen.m2m.internal.data;

import java.io.Serializable;

public class StoreLocation implements Serializable {
    private static final long serialVersionUID = 20180330202700L;

    private Double longitude = 0.0d;
    private Double latitude = 0.0d;
    private Long locationId  = -1L;
    private String chainName = null;
    private Integer radius = 0;

    public StoreLocation setChainName(String chainName) {
        this.chainName = chainName;
        return this;
    }
    public String getChainName() {
        return chainName;
    }

    public StoreLocation setLatitude(Double latitude) {
        this.latitude = latitude;
        return  this;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public StoreLocation setLocationId(Long locationId) {
        this.locationId = locationId;
        return this;
    }

    /**
     * Unboxes the stored Long, so a null passed to setLocationId makes this call throw.
     */
    public long getLocationId(){
        return this.locationId;
    }

    public StoreLocation setLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public StoreLocation setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return this.radius;
    }

    @Override
    public boolean equals(Object other) {
        if(other == null)
            return false;
        // For a UserLocation only latitude and longitude are compared, each within 1e-6; for
        // example 40.0000005 against 40.0 matches.
        if(other instanceof  UserLocation) {
            UserLocation otherUserLocation = ((UserLocation) other);
            Double dMLongitude = otherUserLocation.getLongitude();
            Double dMLatitude = otherUserLocation.getLatitude();
            if (this.longitude != null && Math.abs(dMLongitude - this.longitude) < 1.e-6 &&
                    this.latitude != null && Math.abs(dMLatitude - this.latitude) < 1.e-6) {
                return true;
            }
        }
        else if (other instanceof StoreLocation) {
            // A StoreLocation must match on both coordinates within 1e-6 and on exact radius and
            // location id; the chain name is ignored.
            StoreLocation otherStoreLocation = ((StoreLocation) other);
            if (this.longitude != null && Math.abs(otherStoreLocation.getLongitude() - this.longitude) < 1.e-6 &&
                    this.latitude != null && Math.abs(otherStoreLocation.getLatitude() - this.latitude) < 1.e-6 &&
                    this.radius == otherStoreLocation.getRadius() && this.locationId == otherStoreLocation.getLocationId()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        // XORs the hashes of the four boxed values, leaving chain name out just as equals does.
        return longitude.hashCode() ^ latitude.hashCode() ^ radius.hashCode() ^ locationId.hashCode();
    }

    @Override
    public String toString() {
        // The chain name is wrapped in quotes and prints as null when unset.
        return "storeLocation:{"
            +"locationId:"+locationId
            +",chainName:\""+chainName+"\""
            +",latLon:\""+latitude+","+longitude+"\""
            +",radius:"+radius
            +"}";
    }
}

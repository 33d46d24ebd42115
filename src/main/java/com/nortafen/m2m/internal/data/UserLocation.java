/*
 * Serializable snapshot of a device location fix that converts to and from the platform Location
 * class. It stores coordinates, accuracy, altitude, time, bearing, speed, a Date and a mock flag
 * as boxed fields, with defaults kept when a value is never set. Instances are built from a
 * Location, copied from another UserLocation or filled through setters, and toLocation rebuilds a
 * Location from them. Two instances are equal when their latitude and longitude each differ by
 * less than 1e-6.
 */
package com.nortafen.m2m.internal.data;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.nortafen.m2m.internal.log.Log;

import java.io.Serializable;
import java.util.Date;


public class UserLocation implements Serializable {
    private static final long serialVersionUID = 20170821180213L;

    private Double longitude = 0.0d;
    private Double latitude = 0.0d;
    private Double accuracy = 100000.0d;
    private Double altitude = 100000.0d;
    private Long timestamp = 0L;
    private Float bearing = 0.0f;
    private Float speed = 0.0f;
    /**
     * Defaults to the moment of construction; the Location constructor replaces it with the fix
     * time.
     */
    private Date date = new Date();
    private Boolean isMock = false;

    public UserLocation(Location location) {
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        // Location reports accuracy as a float, widened here to double; toLocation narrows it
        // back.
        this.accuracy = (double) location.getAccuracy();
        this.altitude = location.getAltitude();
        this.timestamp = location.getTime();
        this.bearing = location.getBearing();
        this.speed = location.getSpeed();
        // The Date is derived from the same fix time in milliseconds as timestamp, so both
        // describe one instant.
        this.date = new Date(location.getTime());
        this.isMock = location.isFromMockProvider();
    }

    public UserLocation(){

    }
    /**
     * Copies field by field; the Date object itself is shared rather than cloned, so changing it
     * through either instance affects both. A null source leaves every default in place and only
     * logs.
     */
    public UserLocation(UserLocation userLocation) {
        if (userLocation != null) {
            this.longitude = userLocation.longitude;
            this.latitude = userLocation.latitude;
            this.altitude = userLocation.altitude;
            this.accuracy = userLocation.accuracy;
            this.date = userLocation.date;
            this.timestamp = userLocation.timestamp;
            this.speed = userLocation.speed;
            this.bearing = userLocation.bearing;
            this.isMock = userLocation.isMock;
        } else {
            Log.analyticsLog.debug("IMLOCATION", "UserLocation is null");
        }
    }

    public Double getAccuracy() {
        return this.accuracy;
    }

    public Double getAltitude() {
        return this.altitude;
    }

    public Float getBearing() {
        return this.bearing;
    }

    public Date getDate() {
        return this.date;
    }
    public Boolean isMock(){return  this.isMock;}

    @Override
    public boolean equals(Object other) {
        // Compares coordinates only, within 1e-6: 10.0 and 10.0000009 match, 10.0 and 10.000002 do
        // not; accuracy, time and the other fields are ignored.
        if(other != null && (other instanceof  UserLocation)) {
            UserLocation otherUserLocation = ((UserLocation) other);
            Double dMLongitude = otherUserLocation.getLongitude();
            Double dMLatitude = otherUserLocation.getLatitude();
            if (this.longitude != null && Math.abs(dMLongitude - this.longitude) < 1.e-6 &&
                    this.latitude != null && Math.abs(dMLatitude - this.latitude) < 1.e-6) {
                return true;
            }
        }
        return false;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Location toLocation(){
        // The provider string is a fixed label rather than the provider of the original fix.
        Location location = new Location("inMarket GeoFencing");
        location.setLongitude(this.longitude);
        location.setLatitude(this.latitude);
        location.setAccuracy(this.accuracy.floatValue());
        location.setAltitude(this.altitude);
        location.setTime(this.timestamp);
        location.setBearing(this.bearing);
        location.setSpeed(this.speed);

        //setMock is available for android 12 (API level 31) and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.setMock(this.isMock);
        } else {
            Bundle extra = new Bundle();
            extra.putBoolean("mockLocation", this.isMock);
            location.setExtras(extra);
        }

        return location;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Float getSpeed(){
        return this.speed;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setAccuracy(Double accuracy){
        this.accuracy = accuracy;
    }

    public void setAltitude(Double altitude){
        this.altitude = altitude;
    }

    public void setBearing(Float bearing){
        this.bearing = bearing;
    }

    public void setDate(Date date){
        this.date = date;
    }

    public void setLatitude(Double latitude){
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude){
        this.longitude = longitude;
    }

    public void setMock(Boolean isMock){
        this.isMock = isMock;
    }

    public void setSpeed(Float speed){
        this.speed = speed;
    }

    public void setTimestamp(Long timestamp){
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Omits altitude, bearing, speed and the mock flag.
        return "lat/lon:"+latitude+","+longitude+";acc:"+accuracy+";time:"+timestamp+";datetime:"+date;
    }
}

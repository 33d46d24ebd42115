/*
 * Holds one pickup place as the fetch worker receives it from the server and saves it: name,
 * identifier, address, organization id, string attributes and entry delay. It also holds the
 * place's geofence, as a circle and/or polygon, and its beacon data. Most fields may be null;
 * attributes start as an empty map, and the two ints default to 0. equals compares all ten fields,
 * and hashCode combines the same ten, so equal places hash alike.
 */
package com.ralrelix.internal.orders;

import androidx.annotation.NonNull;

import com.ralrelix.android.Beacon;
import com.ralrelix.proguard.Keep;
import com.ralrelix.protocol.ibeacon.BeaconSettings;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.GeoFencePolygon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class PickupPlace implements Keep {
    private String address;
    private BeaconSettings beaconSettings;
    private List<Beacon> beacons;
    /**
     * Starts empty, but setAttributes stores the map it receives without copying, so the caller
     * and this place then share one map.
     */
    private Map<String, String> attributes = new HashMap();
    private int entryDelayInSeconds;
    private GeoFenceCircle geoFenceCircle;
    private GeoFencePolygon geoFencePolygon;
    private String identifier;
    private String name;
    private int organizationId;

    /**
     * Compares the two int fields first, then each reference field with a null-safe check in which
     * two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PickupPlace pickupPlace = (PickupPlace) obj;
        if (this.entryDelayInSeconds != pickupPlace.entryDelayInSeconds || this.organizationId != pickupPlace.organizationId) {
            return false;
        }
        String name = this.name;
        if (name == null ? pickupPlace.name != null : !name.equals(pickupPlace.name)) {
            return false;
        }
        String identifier = this.identifier;
        if (identifier == null ? pickupPlace.identifier != null : !identifier.equals(pickupPlace.identifier)) {
            return false;
        }
        Map<String, String> map = this.attributes;
        if (map == null ? pickupPlace.attributes != null : !map.equals(pickupPlace.attributes)) {
            return false;
        }
        GeoFenceCircle geoFenceCircle = this.geoFenceCircle;
        if (geoFenceCircle == null ? pickupPlace.geoFenceCircle != null : !geoFenceCircle.equals(pickupPlace.geoFenceCircle)) {
            return false;
        }
        GeoFencePolygon geoFencePolygon = this.geoFencePolygon;
        if (geoFencePolygon == null ? pickupPlace.geoFencePolygon != null : !geoFencePolygon.equals(pickupPlace.geoFencePolygon)) {
            return false;
        }
        BeaconSettings beaconSettings = this.beaconSettings;
        if (beaconSettings == null ? pickupPlace.beaconSettings != null : !beaconSettings.equals(pickupPlace.beaconSettings)) {
            return false;
        }
        List<Beacon> list = this.beacons;
        if (list == null ? pickupPlace.beacons != null : !list.equals(pickupPlace.beacons)) {
            return false;
        }
        String address = this.address;
        // Same null-safe comparison written out for the final field, address.
        String otherAddress = pickupPlace.address;
        if (address != null) {
            return address.equals(otherAddress);
        }
        if (otherAddress == null) {
            return true;
        }
        return false;
    }

    @Nullable
    public String getAddress() {
        return this.address;
    }

    /**
     * Declared as Object, so a caller needs a cast to Map<String, String> to read the entries.
     */
    @NonNull
    public Object getAttributes() {
        return this.attributes;
    }

    @Nullable
    public BeaconSettings getBeaconSettings() {
        return this.beaconSettings;
    }

    @Nullable
    public List<Beacon> getBeacons() {
        return this.beacons;
    }

    public int getEntryDelayInSeconds() {
        return this.entryDelayInSeconds;
    }

    @Nullable
    public GeoFenceCircle getGeoFenceCircle() {
        return this.geoFenceCircle;
    }

    @Nullable
    public GeoFencePolygon getGeoFencePolygon() {
        return this.geoFencePolygon;
    }

    @NonNull
    public String getIdentifier() {
        return this.identifier;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public int getOrganizationId() {
        return this.organizationId;
    }

    /**
     * Chains the fields in order with a multiplier of 31, counting a null field as 0. With
     * everything null or zero except entryDelayInSeconds of 5, the result is (5 * 31) * 31 = 4805.
     */
    @Override
    public int hashCode() {
        String name = this.name;
        int addressHash = 0;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String identifier = this.identifier;
        int hashCode2 = (hashCode + (identifier != null ? identifier.hashCode() : 0)) * 31;
        Map<String, String> map = this.attributes;
        int hashCode3 = (hashCode2 + (map != null ? map.hashCode() : 0)) * 31;
        GeoFenceCircle geoFenceCircle = this.geoFenceCircle;
        int hashCode4 = (hashCode3 + (geoFenceCircle != null ? geoFenceCircle.hashCode() : 0)) * 31;
        GeoFencePolygon geoFencePolygon = this.geoFencePolygon;
        int hashCode5 = (hashCode4 + (geoFencePolygon != null ? geoFencePolygon.hashCode() : 0)) * 31;
        BeaconSettings beaconSettings = this.beaconSettings;
        int hashCode6 = (hashCode5 + (beaconSettings != null ? beaconSettings.hashCode() : 0)) * 31;
        List<Beacon> list = this.beacons;
        int hashCode7 = (((((hashCode6 + (list != null ? list.hashCode() : 0)) * 31) + this.entryDelayInSeconds) * 31) + this.organizationId) * 31;
        String address = this.address;
        if (address != null) {
            addressHash = address.hashCode();
        }
        return hashCode7 + addressHash;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    /**
     * The map is kept by reference, not copied.
     */
    public void setAttributes(@NonNull Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setBeaconSettings(@Nullable BeaconSettings beaconSettings) {
        this.beaconSettings = beaconSettings;
    }

    public void setBeacons(@Nullable List<Beacon> beacons) {
        this.beacons = beacons;
    }

    public void setEntryDelayInSeconds(int entryDelayInSeconds) {
        this.entryDelayInSeconds = entryDelayInSeconds;
    }

    public void setGeoFenceCircle(@Nullable GeoFenceCircle geoFenceCircle) {
        this.geoFenceCircle = geoFenceCircle;
    }

    public void setGeoFencePolygon(@Nullable GeoFencePolygon geoFencePolygon) {
        this.geoFencePolygon = geoFencePolygon;
    }

    public void setIdentifier(@NonNull String identifier) {
        this.identifier = identifier;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }
}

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

/**
 * Place definition as returned by the server, with its address, geofence shapes, beacons and entry
 * delay.
 */
public class PickupPlace implements Keep {
    private String address;
    private BeaconSettings beaconSettings;
    private List<Beacon> beacons;
    private Map<String, String> attributes = new HashMap();
    private int entryDelayInSeconds;
    private GeoFenceCircle geoFenceCircle;
    private GeoFencePolygon geoFencePolygon;
    private String identifier;
    private String name;
    private int organizationId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PickupPlace pickupPlace = (PickupPlace) obj;
        // The primitive fields are compared first, and then every reference field null-safely, so
        // equality covers all fields.
        if (this.entryDelayInSeconds != pickupPlace.entryDelayInSeconds || this.organizationId != pickupPlace.organizationId) {
            return false;
        }
        String str = this.name;
        if (str == null ? pickupPlace.name != null : !str.equals(pickupPlace.name)) {
            return false;
        }
        String str2 = this.identifier;
        if (str2 == null ? pickupPlace.identifier != null : !str2.equals(pickupPlace.identifier)) {
            return false;
        }
        Map<String, String> map = this.attributes;
        if (map == null ? pickupPlace.attributes != null : !map.equals(pickupPlace.attributes)) {
            return false;
        }
        GeoFenceCircle geoFenceCircle2 = this.geoFenceCircle;
        if (geoFenceCircle2 == null ? pickupPlace.geoFenceCircle != null : !geoFenceCircle2.equals(pickupPlace.geoFenceCircle)) {
            return false;
        }
        GeoFencePolygon geoFencePolygon2 = this.geoFencePolygon;
        if (geoFencePolygon2 == null ? pickupPlace.geoFencePolygon != null : !geoFencePolygon2.equals(pickupPlace.geoFencePolygon)) {
            return false;
        }
        BeaconSettings beaconSettings2 = this.beaconSettings;
        if (beaconSettings2 == null ? pickupPlace.beaconSettings != null : !beaconSettings2.equals(pickupPlace.beaconSettings)) {
            return false;
        }
        List<Beacon> list = this.beacons;
        if (list == null ? pickupPlace.beacons != null : !list.equals(pickupPlace.beacons)) {
            return false;
        }
        String str3 = this.address;
        String str4 = pickupPlace.address;
        if (str3 != null) {
            return str3.equals(str4);
        }
        if (str4 == null) {
            return true;
        }
        return false;
    }

    @Nullable
    public String getAddress() {
        return this.address;
    }

    /**
     * The return type is Object, so callers must cast it to get the map back.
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
     * Combines all fields with the 31 multiplier in the same set that equals uses, so equal places
     * hash equal.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.identifier;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Map<String, String> map = this.attributes;
        int hashCode3 = (hashCode2 + (map != null ? map.hashCode() : 0)) * 31;
        GeoFenceCircle geoFenceCircle2 = this.geoFenceCircle;
        int hashCode4 = (hashCode3 + (geoFenceCircle2 != null ? geoFenceCircle2.hashCode() : 0)) * 31;
        GeoFencePolygon geoFencePolygon2 = this.geoFencePolygon;
        int hashCode5 = (hashCode4 + (geoFencePolygon2 != null ? geoFencePolygon2.hashCode() : 0)) * 31;
        BeaconSettings beaconSettings2 = this.beaconSettings;
        int hashCode6 = (hashCode5 + (beaconSettings2 != null ? beaconSettings2.hashCode() : 0)) * 31;
        List<Beacon> list = this.beacons;
        int hashCode7 = (((((hashCode6 + (list != null ? list.hashCode() : 0)) * 31) + this.entryDelayInSeconds) * 31) + this.organizationId) * 31;
        String str3 = this.address;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode7 + i;
    }

    public void setAddress(@Nullable String str) {
        this.address = str;
    }

    /**
     * Stores the caller's map by reference, without the copy that InternalPickup makes.
     */
    public void setAttributes(@NonNull Map<String, String> map) {
        this.attributes = map;
    }

    public void setBeaconSettings(@Nullable BeaconSettings beaconSettings2) {
        this.beaconSettings = beaconSettings2;
    }

    public void setBeacons(@Nullable List<Beacon> list) {
        this.beacons = list;
    }

    public void setEntryDelayInSeconds(int i) {
        this.entryDelayInSeconds = i;
    }

    public void setGeoFenceCircle(@Nullable GeoFenceCircle geoFenceCircle2) {
        this.geoFenceCircle = geoFenceCircle2;
    }

    public void setGeoFencePolygon(@Nullable GeoFencePolygon geoFencePolygon2) {
        this.geoFencePolygon = geoFencePolygon2;
    }

    public void setIdentifier(@NonNull String str) {
        this.identifier = str;
    }

    public void setName(@NonNull String str) {
        this.name = str;
    }

    public void setOrganizationId(int i) {
        this.organizationId = i;
    }
}

/*
 * Holds one beacon sighting: its identity (proximity UUID, major, minor, MAC), its signal
 * readings, a sighting count and a last-seen timestamp. It is Serializable so whole maps of it can
 * be written to disk. It is built from a scanned Beacon, copied from another IBeacon, or filled
 * field by field, either through setters or through the Field enum, which parses strings and
 * writes them through the static assign helpers. keyFor gives the map key that ignores MAC, while
 * equals and hashCode include it.
 */
package com.nortafen.m2m.internal.data;

import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.io.Serializable;

public class IBeacon implements Serializable {
    private static final long serialVersionUID = 20170809162032L;

    private Region region;
    private String proximityUuid;
    private int major;
    private int minor;
    private int txPower;
    private int rssi;
    private long count;
    private String macAddress;
    private long timestamp;

    /**
     * -1 marks major and minor as unset, and count starts at one sighting.
     */
    public IBeacon() {
        this.major = -1;
        this.minor = -1;
        this.count = 1;
    }

    /**
     * Identifiers 0, 1 and 2 are read as UUID, major and minor. The UUID is upper-cased so keyFor
     * matches whatever case the scanner reports.
     */
    public IBeacon(Beacon beacon) {
        this.proximityUuid =
                beacon.getIdentifier(0).toString().toUpperCase();
        this.major =
                beacon.getIdentifier(1).toInt();
        this.minor =
                beacon.getIdentifier(2).toInt();
        this.txPower = beacon.getTxPower();
        this.rssi = beacon.getRssi();
        this.macAddress = beacon.getBluetoothAddress();
        this.count = 1;
    }

    /**
     * Copies only identity and signal fields; region, timestamp and count keep their zero defaults
     * here.
     */
    public IBeacon(IBeacon beacon) {
        this.proximityUuid =
                beacon.getProximityUuid().toUpperCase();
        this.major = beacon.getMajor();
        this.minor = beacon.getMinor();
        this.txPower = beacon.getTxPower();
        this.rssi = beacon.getRssi();
        this.macAddress = beacon.getMacAddress();
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof IBeacon)) return false;
        // Unequal hash codes reject early. Equal codes can still collide under XOR, so the fields
        // are compared next.
        if(obj.hashCode() != hashCode()) return false;

        IBeacon that = (IBeacon) obj;

        boolean result = that.getMajor() == getMajor() &&
                that.getMinor() == getMinor() &&
                that.getProximityUuid().equals(getProximityUuid()) &&
                that.getMacAddress().equals(getMacAddress());

        return result;
    }

    public long getCount() {
        return count;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public Region getRegion() {
        return region;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTxPower() {
        return txPower;
    }

    public int hashCode() {
        // XOR lets fields cancel: major 1 and minor 1 give 1^1 = 0, the same as major 2 and minor
        // 2.
        return proximityUuid.hashCode() ^ major ^ minor ^ macAddress.hashCode();
    }

    public String keyFor() {
        // For UUID "ABC", major 1 and minor 2 the key is "ABC-1-2"; the MAC is left out.
        return String.format("%s-%d-%d", proximityUuid, major, minor);
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setProximityUuid(String proximityUuid) {
        // Upper-cases to match the constructors; a null argument throws NullPointerException from
        // toUpperCase.
        this.proximityUuid = proximityUuid.toUpperCase();
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public String toString() {
        return "i.b{" + proximityUuid + "-" + major + "-" + minor + "-" + macAddress + "}";
    }

    // MUTATION HELPERS

    public static String assignProximityUuid(IBeacon beacon, String s){
        // Stores the string exactly as given, with no upper-casing, unlike setProximityUuid.
        beacon.proximityUuid = s;
        return s;
    }
    public static int assignMajor(IBeacon beacon, int i){
        beacon.major = i;
        return i;
    }
    public static int assignMinor(IBeacon beacon, int i){
        beacon.minor = i;
        return i;
    }

    // Enums
    public enum Field{
        /**
         * Each constant's apply parses a string value into its own field of the given beacon.
         */
        proximity_uuid{
            public void apply(String s, IBeacon beacon){
                if("null".equals(s)){ // the literal "null" means no value
                    s = null;
                }
                // Null can pass through here because assignProximityUuid never calls toUpperCase.
                assignProximityUuid(
                        beacon,
                        s);
            }
        },
        major{
            public void apply(String s, IBeacon beacon){
                if("null".equals(s)){ // the literal "null" means no value
                    // For major, the literal leaves the current value unchanged, where
                    // proximity_uuid clears its field instead.
                    return;
                }
                // The value is parsed as a long and then narrowed to int, so 4294967297 becomes 1;
                // non-numeric input throws NumberFormatException.
                assignMajor(
                        beacon,
                        (int) Long.parseLong(s));
            }
        },
        minor{
            public void apply(String s, IBeacon beacon){
                if("null".equals(s)){ // the literal "null" means no value
                    return;
                }
                // Parses the same way as major, with the same narrowing.
                assignMinor(
                        beacon,
                        (int) Long.parseLong(s));
            }
        };
        abstract public void apply(String value, IBeacon beacon);
    }
}

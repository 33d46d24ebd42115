package com.nortafen.m2mss.data;

/**
 * Scan settings: how far from the store (in feet) a scan still counts as made in the store.
 */
public class M2MScanConfig {
    public static final int DEFAULT_SCAN_RADIUS_FEET = 1000;

    private int scanRadius = DEFAULT_SCAN_RADIUS_FEET;

    public int getScanRadius() {
        return scanRadius;
    }

    public void setScanRadius(int scanRadius) {
        this.scanRadius = scanRadius;
    }
}

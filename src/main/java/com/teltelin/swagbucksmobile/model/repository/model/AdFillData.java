/*
 * Holds ad fill counts for one network: a network ID with counts of fills and unfills. All three
 * are plain ints that start at 0 and change only through the setters.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import java.io.Serializable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AdFillData implements Serializable {
    public static final int $stable = 8;

    private int fills;

    private int networkID;

    /**
     * Nothing links unfills to fills, and each setter overwrites one value on its own. Java
     * serialization writes all three ints, since none is transient.
     */
    private int unfills;

    public final int getFills() {
        return this.fills;
    }

    public final int getNetworkID() {
        return this.networkID;
    }

    public final int getUnfills() {
        return this.unfills;
    }

    public final void setFills(int fills) {
        this.fills = fills;
    }

    public final void setNetworkID(int networkID) {
        this.networkID = networkID;
    }

    public final void setUnfills(int unfills) {
        this.unfills = unfills;
    }
}

/*
 * Gson-mapped data holder for a code entry: an expiry value, the code string, a placement, an
 * amount and two status flags, each exposed through a plain getter and setter with no validation.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SwagCodeBean {
    public static final int $stable = 8;
    private long expiresat;
    /**
     * Stays null when the payload has no code, so callers must check it before use.
     */
    @Nullable
    private String code;
    /**
     * Numeric fields keep 0 when their keys are absent from the JSON.
     */
    private int placement;
    private int sbamount;
    /**
     * Maps the JSON key alreadyexpired onto this field; without the annotation Gson would expect
     * the key isAlreadyexpired, and the flag would stay false.
     */
    @SerializedName("alreadyexpired")
    private boolean isAlreadyexpired;
    @SerializedName("alreadyredeemed")
    private boolean isAlreadyredeemed;

    public final long getExpiresat() {
        return expiresat;
    }

    public final void setExpiresat(long expiresat) {
        this.expiresat = expiresat;
    }

    @Nullable
    public final String getCode() {
        return code;
    }

    public final void setCode( @Nullable String code) {
        this.code = code;
    }

    public final int getPlacement() {
        return placement;
    }

    public final void setPlacement(int placement) {
        this.placement = placement;
    }

    public final int getSbamount() {
        return sbamount;
    }

    public final void setSbamount(int sbamount) {
        this.sbamount = sbamount;
    }

    public final boolean isAlreadyexpired() {
        return this.isAlreadyexpired;
    }

    public final void setAlreadyexpired(boolean isAlreadyexpired) {
        this.isAlreadyexpired = isAlreadyexpired;
    }

    public final boolean isAlreadyredeemed() {
        return this.isAlreadyredeemed;
    }

    public final void setAlreadyredeemed(boolean isAlreadyredeemed) {
        this.isAlreadyredeemed = isAlreadyredeemed;
    }
}

/*
 * Carries a timestamp and per-source counters of requests, fills and one shown count, each set
 * through its own setter. All fields are primitives with no serialization annotations. Every
 * counter therefore starts at 0, and an unset value can't be told apart from a real 0.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VideoRequest {
    public static final int $stable = 8;
    /**
     * This is a long, not an int. Its unit is not fixed in this class, so callers must agree on
     * one.
     */
    private long current_time;
    private int admarvelFills;
    private int aerservRequest;
    private int teltelinHyperMxFills;
    /**
     * The aerserv counters pair request with shown, while each other source here pairs request
     * with fills.
     */
    private int aerservShown;
    private int teltelinNCraveFills;
    private int admarvelRequest;
    private int teltelinHyperMxRequest;
    private int teltelinNCraveRequest;
    private int oGouryFills;
    private int oGouryRequest;

    public final long getCurrent_time() {
        return this.current_time;
    }

    public final void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    /**
     * The setters store any int, negatives included. Nothing here keeps fills at or below
     * requests.
     */
    public final int getAdmarvelFills() {
        return this.admarvelFills;
    }

    public final void setAdmarvelFills(int admarvelFills) {
        this.admarvelFills = admarvelFills;
    }

    public final int getAerservRequest() {
        return this.aerservRequest;
    }

    public final void setAerservRequest(int aerservRequest) {
        this.aerservRequest = aerservRequest;
    }

    public final int getTeltelinHyperMxFills() {
        return this.teltelinHyperMxFills;
    }

    public final void setTeltelinHyperMxFills(int teltelinHyperMxFills) {
        this.teltelinHyperMxFills = teltelinHyperMxFills;
    }

    public final int getAerservShown() {
        return this.aerservShown;
    }

    public final void setAerservShown(int aerservShown) {
        this.aerservShown = aerservShown;
    }

    public final int getTeltelinNCraveFills() {
        return this.teltelinNCraveFills;
    }

    public final void setTeltelinNCraveFills(int teltelinNCraveFills) {
        this.teltelinNCraveFills = teltelinNCraveFills;
    }

    public final int getAdmarvelRequest() {
        return this.admarvelRequest;
    }

    public final void setAdmarvelRequest(int admarvelRequest) {
        this.admarvelRequest = admarvelRequest;
    }

    public final int getTeltelinHyperMxRequest() {
        return this.teltelinHyperMxRequest;
    }

    public final void setTeltelinHyperMxRequest(int teltelinHyperMxRequest) {
        this.teltelinHyperMxRequest = teltelinHyperMxRequest;
    }

    public final int getTeltelinNCraveRequest() {
        return this.teltelinNCraveRequest;
    }

    public final void setTeltelinNCraveRequest(int teltelinNCraveRequest) {
        this.teltelinNCraveRequest = teltelinNCraveRequest;
    }

    /**
     * The accessor keeps the field's lowercase first letter, so it is getoGouryFills, not
     * getOGouryFills, and callers must use that spelling.
     */
    public final int getoGouryFills() {
        return this.oGouryFills;
    }

    public final void setoGouryFills(int oGouryFills) {
        this.oGouryFills = oGouryFills;
    }

    public final int getoGouryRequest() {
        return this.oGouryRequest;
    }

    public final void setoGouryRequest(int oGouryRequest) {
        this.oGouryRequest = oGouryRequest;
    }
}

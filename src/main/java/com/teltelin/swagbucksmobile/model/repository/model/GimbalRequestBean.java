/*
 * Mutable holder for one Gimbal place record: place id, token and sig strings, entrance and dwell
 * times as longs, and a notified flag. Each field has a plain getter and setter with no checks or
 * conversion.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GimbalRequestBean {
    public static  final int $stable = 8;
    @Nullable
    private String gimbalplaceid;
    @Nullable
    private String token;
    @Nullable
    private String sig;
    private long entrancetime;
    private long dwelltime;
    private boolean notified;

    @Nullable
    public final String getGimbalplaceid() {
        return this.gimbalplaceid;
    }

    public final void setGimbalplaceid(@Nullable String gimbalplaceid) {
        this.gimbalplaceid = gimbalplaceid;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getSig() {
        return this.sig;
    }

    public final void setSig(@Nullable String sig) {
        this.sig = sig;
    }

    public final long getEntrancetime() {
        return this.entrancetime;
    }

    public final void setEntrancetime(long entrancetime) {
        this.entrancetime = entrancetime;
    }

    public final long getDwelltime() {
        return this.dwelltime;
    }

    public final void setDwelltime(long dwelltime) {
        this.dwelltime = dwelltime;
    }

    public final boolean getNotified() {
        return this.notified;
    }

    public final void setNotified(boolean notified) {
        this.notified = notified;
    }
}

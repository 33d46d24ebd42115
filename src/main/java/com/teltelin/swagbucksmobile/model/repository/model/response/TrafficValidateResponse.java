/*
 * Holds fields that Gson reads by their exact names, URL, s, sh, ts, uid and userAgent, with no
 * key mapping. The JSON keys must therefore match that casing, including the uppercase URL.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TrafficValidateResponse {
    public static final int $stable = 8;
    @Nullable
    private String URL;
    private int s;
    @Nullable
    private String sh;
    /**
     * s and ts are ints that read 0 when absent; a JSON number above 2147483647 fails to parse
     * here.
     */
    private int ts;
    @Nullable
    private String uid;
    @Nullable
    private String userAgent;

    public final int getS() {
        return this.s;
    }

    @Nullable
    public final String getSh() {
        return this.sh;
    }

    public final int getTs() {
        return this.ts;
    }

    @Nullable
    public final String getURL() {
        return this.URL;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    @Nullable
    public final String getUserAgent() {
        return this.userAgent;
    }

    public final void setS(int s) {
        this.s = s;
    }

    public final void setSh(@Nullable String sh) {
        this.sh = sh;
    }

    public final void setTs(int ts) {
        this.ts = ts;
    }

    /**
     * The setter takes url in lowercase but writes the field URL, which is also the name Gson
     * matches.
     */
    public final void setURL(@Nullable String url) {
        this.URL = url;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public final void setUserAgent(@Nullable String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only URL and s on two lines, e.g. url: null then s: 0 for an empty object; the
        // other four fields are left out.
        return "url: " + this.URL + "\ns: " + this.s;
    }
}

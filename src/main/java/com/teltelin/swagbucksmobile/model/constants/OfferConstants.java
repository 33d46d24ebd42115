/*
 * Holds fixed string keys uid, sid, sid3, idfa and appver, used for offer data.
 */
package com.teltelin.swagbucksmobile.model.constants;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OfferConstants {
    public static final int $stable = 0;
    @NotNull
    public static final OfferConstants INSTANCE = new OfferConstants();
    @NotNull
    public static final String UID = "uid";
    @NotNull
    public static final String SID = "sid";
    @NotNull
    public static final String SID3 = "sid3";
    @NotNull
    public static final String IDFA_KEY = "idfa";
    @NotNull
    public static final String APP_VERSION_KEY = "appver";

    /**
     * The private constructor means INSTANCE is the only object that can exist.
     */
    private OfferConstants() {
    }
}

/*
 * Collects the values for a login request: email address, pswd, sig, the model number and OS
 * version, the advertiserID and hasOffersId values, and persist, returnusamp and showmeter. Each
 * field is filled through its setter and read back through its getter. There is no validation or
 * trimming, and no default beyond null for strings and 0 for ints.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LoginRequestBean extends IModelParser {
    public static final int $stable = 8;

    @Nullable
    private String advertiserID;

    @Nullable
    private String emailAddress;

    @Nullable
    private String hasOffersId;

    @Nullable
    private String modelNumber;

    @Nullable
    private String osVersion;

    /**
     * persist is kept as a String, so a caller passes its text form rather than a boolean.
     */
    @Nullable
    private String persist;

    /**
     * Held as a plain String for the life of the object and returned unchanged by getPswd.
     */
    @Nullable
    private String pswd;
    /**
     * These two ints start at 0, so a request built without calling setReturnusamp or setShowmeter
     * carries 0 for each.
     */
    private int returnusamp;
    private int showmeter;

    /**
     * Stored as given; nothing here computes it from the other fields or checks it against them.
     */
    @Nullable
    private String sig;

    @Nullable
    public final String getAdvertiserID() {
        return this.advertiserID;
    }

    @Nullable
    public final String getEmailAddress() {
        return this.emailAddress;
    }

    @Nullable
    public final String getHasOffersId() {
        return this.hasOffersId;
    }

    @Nullable
    public final String getModelNumber() {
        return this.modelNumber;
    }

    @Nullable
    public final String getOsVersion() {
        return this.osVersion;
    }

    @Nullable
    public final String getPersist() {
        return this.persist;
    }

    @Nullable
    public final String getPswd() {
        return this.pswd;
    }

    public final int getReturnusamp() {
        return this.returnusamp;
    }

    public final int getShowmeter() {
        return this.showmeter;
    }

    @Nullable
    public final String getSig() {
        return this.sig;
    }

    public final void setAdvertiserID(@Nullable String advertiserID) {
        this.advertiserID = advertiserID;
    }

    public final void setEmailAddress(@Nullable String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final void setHasOffersId(@Nullable String hasOffersId) {
        this.hasOffersId = hasOffersId;
    }

    public final void setModelNumber(@Nullable String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public final void setOsVersion(@Nullable String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setPersist(@Nullable String persist) {
        this.persist = persist;
    }

    public final void setPswd(@Nullable String pswd) {
        this.pswd = pswd;
    }

    public final void setReturnusamp(int returnusamp) {
        this.returnusamp = returnusamp;
    }

    public final void setShowmeter(int showmeter) {
        this.showmeter = showmeter;
    }

    public final void setSig(@Nullable String sig) {
        this.sig = sig;
    }
}

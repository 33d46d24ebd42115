/*
 * Collects the fields of a Facebook signup request. All are nullable strings that start as null
 * and are filled through setters before use. It extends IModelParser. Unlike
 * GoogleSignupRequestBean, it carries signedRequest instead of idToken, adds ioBlackBox, and has
 * no cmp or hasOffersId.
 */
package com.teltelin.swagbucksmobile.model.repository.model.facebooklogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

/**
 * Facebook signup payload. With no annotations, the keys are the exact field names, such as
 * "fName" and "belnovioSessionID". Changing a field's spelling or case changes what is sent.
 */
@StabilityInferred(parameters = 0)
public final class FbSignupRequestBean extends IModelParser {
    public static final int $stable = 8;

    /**
     * The accessors capitalize the F (getFName, setFName) while the field keeps a lowercase f.
     * Only the field's spelling sets the key.
     */
    @Nullable
    private String fName;
    @Nullable
    private String lName;
    @Nullable
    private String emailAddress;
    @Nullable
    private String affsid;
    @Nullable
    private String cxid;
    /**
     * Kept as given; nothing in this class checks or decodes it.
     */
    @Nullable
    private String signedRequest;
    @Nullable
    private String appInstanceID;
    @Nullable
    private String appsFlyerId;
    /**
     * A plain string with no format enforced here, so the caller decides how the date is written.
     */
    @Nullable
    private String birthday;
    @Nullable
    private String promoCode;
    @Nullable
    private String belnovioSessionID;
    @Nullable
    private String gender;
    /** The device blackbox the legacy sign-up gathers (SignupFragment). */
    @Nullable
    private String ioBlackBox;

    @Nullable
    public final String getFName() {
        return this.fName;
    }

    public final void setFName(@Nullable String fName) {
        this.fName = fName;
    }

    @Nullable
    public final String getLName() {
        return this.lName;
    }

    public final void setLName(@Nullable String lName) {
        this.lName = lName;
    }

    @Nullable
    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final void setEmailAddress(@Nullable String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Nullable
    public final String getAffsid() {
        return this.affsid;
    }

    public final void setAffsid(@Nullable String affsid) {
        this.affsid = affsid;
    }

    @Nullable
    public final String getCxid() {
        return this.cxid;
    }

    public final void setCxid(@Nullable String cxid) {
        this.cxid = cxid;
    }

    @Nullable
    public final String getSignedRequest() {
        return this.signedRequest;
    }

    public final void setSignedRequest(@Nullable String signedRequest) {
        this.signedRequest = signedRequest;
    }

    @Nullable
    public final String getAppInstanceID() {
        return this.appInstanceID;
    }

    public final void setAppInstanceID(@Nullable String appInstanceID) {
        this.appInstanceID = appInstanceID;
    }

    @Nullable
    public final String getAppsFlyerId() {
        return this.appsFlyerId;
    }

    public final void setAppsFlyerId(@Nullable String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    @Nullable
    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
    }

    @Nullable
    public final String getPromoCode() {
        return this.promoCode;
    }

    public final void setPromoCode(@Nullable String promoCode) {
        this.promoCode = promoCode;
    }

    @Nullable
    public final String getBelnovioSessionID() {
        return this.belnovioSessionID;
    }

    public final void setBelnovioSessionID(@Nullable String belnovioSessionID) {
        this.belnovioSessionID = belnovioSessionID;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    /**
     * Only a setter exists for ioBlackBox, so other code can write this value but cannot read it
     * back through this class.
     */
    public final void setIoBlackBox(@Nullable String ioBlackBox) {
        this.ioBlackBox = ioBlackBox;
    }
}

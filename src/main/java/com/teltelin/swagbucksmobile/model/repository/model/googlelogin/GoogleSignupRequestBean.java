/*
 * Collects the fields of a Google signup request. Every field is a nullable string that starts as
 * null and is set through its setter. The Google token goes in idToken, and the class also carries
 * cmp and hasOffersId, which the Facebook signup class lacks. It extends IModelParser and has no
 * serialization annotations, so any mapping by field name uses the names exactly as written here,
 * case included.
 */
package com.teltelin.swagbucksmobile.model.repository.model.googlelogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class GoogleSignupRequestBean extends IModelParser {
    public static final int $stable = 8;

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
     * Stored exactly as passed; this class does no checking or expiry handling.
     */
    @Nullable
    private String idToken;
    @Nullable
    private String appInstanceID;
    @Nullable
    private String appsFlyerId;
    /**
     * A free-form string with no format enforced here.
     */
    @Nullable
    private String birthday;
    @Nullable
    private String cmp;
    @Nullable
    private String promoCode;
    @Nullable
    private String belnovioSessionID;
    @Nullable
    private String gender;
    @Nullable
    private String hasOffersId;

    /**
     * The accessors capitalize the F and L (getFName, getLName) while the fields start lowercase,
     * so renaming a field does not follow from its accessor name.
     */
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
    public final String getIdToken() {
        return this.idToken;
    }

    public final void setIdToken(@Nullable String idToken) {
        this.idToken = idToken;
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
    public final String getCmp() {
        return this.cmp;
    }

    public final void setCmp(@Nullable String cmp) {
        this.cmp = cmp;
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
     * Like every getter here, this returns null if its setter was never called, and callers must
     * handle that.
     */
    @Nullable
    public final String getHasOffersId() {
        return this.hasOffersId;
    }

    public final void setHasOffersId(@Nullable String hasOffersId) {
        this.hasOffersId = hasOffersId;
    }
}

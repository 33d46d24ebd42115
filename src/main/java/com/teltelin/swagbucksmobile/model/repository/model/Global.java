/*
 * Holds app-wide settings that Gson reads from JSON, one field per key, and is the base class of
 * SettingsResponsePojo. Nearly every setting is a nullable String, so a missing key leaves null,
 * and callers must null-check and parse the text themselves. Only LIKE_DISLIKE_TIMER and maxOffers
 * are ints. Most fields can be read but not set from code, because just three setters exist, so
 * their values come only from deserialization. Keys match field names exactly, including case,
 * except where @SerializedName names another key.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class Global {
    public static final int $stable = 8;

    /**
     * Stored as text like the other settings, so the caller must parse any count or flag held
     * here. This class does not catch a non-numeric value.
     */
    @Nullable
    private String ADFILLS_NEEDED_TO_WIN;

    /**
     * The country-prefixed network fields come in five sets of three (AU, CA, IE, UK and US), each
     * set with the same three network suffixes. Adding a country means adding three fields and
     * three getters.
     */
    @Nullable
    private String AU_ADNETWORK_ADMARVEL;

    @Nullable
    private String AU_ADNETWORK_RHYTHMNE;

    @Nullable
    private String AU_ADNETWORK_TREMOR;

    /**
     * One of the three settings with a setter, so code can replace the value read from JSON after
     * deserialization.
     */
    @Nullable
    private String BITLABS_TOKEN;

    @Nullable
    private String CA_ADNETWORK_ADMARVEL;

    @Nullable
    private String CA_ADNETWORK_RHYTHMNE;

    @Nullable
    private String CA_ADNETWORK_TREMOR;

    @Nullable
    private String DINING_DEALS;

    @Nullable
    private String DISCO_TABORDER;

    /**
     * Also has a setter, so a caller can override the server value locally. The field is still a
     * String, not a boolean.
     */
    @Nullable
    private String HIDE_POST_PROFILE_SCREEN;

    @Nullable
    private String IE_ADNETWORK_ADMARVEL;

    @Nullable
    private String IE_ADNETWORK_RHYTHMNE;

    @Nullable
    private String IE_ADNETWORK_TREMOR;

    @Nullable
    private String INACTIVITY_TIMER;

    @Nullable
    private String IVT_CHECKS;
    /**
     * A primitive int, so a missing key reads as 0 rather than null. Callers can't tell an absent
     * key from an explicit 0.
     */
    private int LIKE_DISLIKE_TIMER;

    @SerializedName("529_PLAN")
    @Nullable
    private String LINK_529_PLAN;

    @Nullable
    private String MAX_AD_REQUESTS;

    @Nullable
    private String MGCP;

    @Nullable
    private String MORE_TAB;

    @Nullable
    private String NCRAVE_AD_TEXT;

    @Nullable
    private String NCRAVE_PAGELOAD_BGTIMER;

    @Nullable
    private String PREROLLS_GOAL;

    @Nullable
    private String PRESCRIPTIONS;

    @Nullable
    private String RECATCHA_SUPPORT;

    @Nullable
    private String RECENT_ACTIVITY;

    @Nullable
    private String REDEEM_SB;

    @Nullable
    private String SCANSENSE_AWARD_SB;

    @Nullable
    private String SHOP_GROUP_A;

    @Nullable
    private String SHOP_GROUP_B;

    @Nullable
    private String UK_ADNETWORK_ADMARVEL;

    @Nullable
    private String UK_ADNETWORK_RHYTHMNE;

    @Nullable
    private String UK_ADNETWORK_TREMOR;

    /**
     * The annotation names the same key the field name already gives, so it keeps the JSON key
     * fixed even if the field is renamed.
     */
    @SerializedName("UPROMISE_MASTERCARD")
    @Nullable
    private String UPROMISE_MASTERCARD;

    @Nullable
    private String US_ADNETWORK_ADMARVEL;

    @Nullable
    private String US_ADNETWORK_RHYTHMNE;

    @Nullable
    private String US_ADNETWORK_TREMOR;

    @Nullable
    private String VIDEO_SUPPORTED_COUNTRY_CODES;

    @Nullable
    private String XX_ACC_SERVICE;

    @Nullable
    private String XX_AERSERV_ENABLED;

    @Nullable
    private String XX_APP_UPDATE;

    @Nullable
    private String XX_DEVICELOCAL_RESTRICTION;

    /**
     * The only camelCase field besides maxOffers. It is read from the key "uniqueDeviceId" and has
     * no setter.
     */
    @Nullable
    private String uniqueDeviceId;

    /**
     * Read from "MAX_OFFERS". Gson builds the object through the implicit no-argument constructor,
     * so this initializer runs first. A reply without the key leaves 10 here, while a reply with
     * "MAX_OFFERS": 25 yields 25.
     */
    @SerializedName("MAX_OFFERS")
    private int maxOffers = 10;

    /**
     * The getters return the stored values unchanged, null included. None of them applies a
     * default or parses the text.
     */
    @Nullable
    public final String getADFILLS_NEEDED_TO_WIN() {
        return this.ADFILLS_NEEDED_TO_WIN;
    }

    @Nullable
    public final String getAU_ADNETWORK_ADMARVEL() {
        return this.AU_ADNETWORK_ADMARVEL;
    }

    @Nullable
    public final String getAU_ADNETWORK_RHYTHMNE() {
        return this.AU_ADNETWORK_RHYTHMNE;
    }

    @Nullable
    public final String getAU_ADNETWORK_TREMOR() {
        return this.AU_ADNETWORK_TREMOR;
    }

    @Nullable
    public final String getBITLABS_TOKEN() {
        return this.BITLABS_TOKEN;
    }

    @Nullable
    public final String getCA_ADNETWORK_ADMARVEL() {
        return this.CA_ADNETWORK_ADMARVEL;
    }

    @Nullable
    public final String getCA_ADNETWORK_RHYTHMNE() {
        return this.CA_ADNETWORK_RHYTHMNE;
    }

    @Nullable
    public final String getCA_ADNETWORK_TREMOR() {
        return this.CA_ADNETWORK_TREMOR;
    }

    @Nullable
    public final String getDINING_DEALS() {
        return this.DINING_DEALS;
    }

    @Nullable
    public final String getDISCO_TABORDER() {
        return this.DISCO_TABORDER;
    }

    @Nullable
    public final String getHIDE_POST_PROFILE_SCREEN() {
        return this.HIDE_POST_PROFILE_SCREEN;
    }

    @Nullable
    public final String getIE_ADNETWORK_ADMARVEL() {
        return this.IE_ADNETWORK_ADMARVEL;
    }

    @Nullable
    public final String getIE_ADNETWORK_RHYTHMNE() {
        return this.IE_ADNETWORK_RHYTHMNE;
    }

    @Nullable
    public final String getIE_ADNETWORK_TREMOR() {
        return this.IE_ADNETWORK_TREMOR;
    }

    @Nullable
    public final String getINACTIVITY_TIMER() {
        return this.INACTIVITY_TIMER;
    }

    @Nullable
    public final String getIVT_CHECKS() {
        return this.IVT_CHECKS;
    }

    public final int getLIKE_DISLIKE_TIMER() {
        return this.LIKE_DISLIKE_TIMER;
    }

    @Nullable
    public final String getLINK_529_PLAN() {
        return this.LINK_529_PLAN;
    }

    @Nullable
    public final String getMAX_AD_REQUESTS() {
        return this.MAX_AD_REQUESTS;
    }

    @Nullable
    public final String getMGCP() {
        return this.MGCP;
    }

    @Nullable
    public final String getMORE_TAB() {
        return this.MORE_TAB;
    }

    /**
     * Returns 10 unless the JSON or setMaxOffers supplied another value. Zero and negative numbers
     * are accepted too, since nothing here checks the range.
     */
    public final int getMaxOffers() {
        return this.maxOffers;
    }

    @Nullable
    public final String getNCRAVE_AD_TEXT() {
        return this.NCRAVE_AD_TEXT;
    }

    @Nullable
    public final String getNCRAVE_PAGELOAD_BGTIMER() {
        return this.NCRAVE_PAGELOAD_BGTIMER;
    }

    @Nullable
    public final String getPREROLLS_GOAL() {
        return this.PREROLLS_GOAL;
    }

    @Nullable
    public final String getPRESCRIPTIONS() {
        return this.PRESCRIPTIONS;
    }

    @Nullable
    public final String getRECATCHA_SUPPORT() {
        return this.RECATCHA_SUPPORT;
    }

    @Nullable
    public final String getRECENT_ACTIVITY() {
        return this.RECENT_ACTIVITY;
    }

    @Nullable
    public final String getREDEEM_SB() {
        return this.REDEEM_SB;
    }

    @Nullable
    public final String getSCANSENSE_AWARD_SB() {
        return this.SCANSENSE_AWARD_SB;
    }

    @Nullable
    public final String getSHOP_GROUP_A() {
        return this.SHOP_GROUP_A;
    }

    @Nullable
    public final String getSHOP_GROUP_B() {
        return this.SHOP_GROUP_B;
    }

    @Nullable
    public final String getUK_ADNETWORK_ADMARVEL() {
        return this.UK_ADNETWORK_ADMARVEL;
    }

    @Nullable
    public final String getUK_ADNETWORK_RHYTHMNE() {
        return this.UK_ADNETWORK_RHYTHMNE;
    }

    @Nullable
    public final String getUK_ADNETWORK_TREMOR() {
        return this.UK_ADNETWORK_TREMOR;
    }

    @Nullable
    public final String getUPROMISE_MASTERCARD() {
        return this.UPROMISE_MASTERCARD;
    }

    @Nullable
    public final String getUS_ADNETWORK_ADMARVEL() {
        return this.US_ADNETWORK_ADMARVEL;
    }

    @Nullable
    public final String getUS_ADNETWORK_RHYTHMNE() {
        return this.US_ADNETWORK_RHYTHMNE;
    }

    @Nullable
    public final String getUS_ADNETWORK_TREMOR() {
        return this.US_ADNETWORK_TREMOR;
    }

    @Nullable
    public final String getUniqueDeviceId() {
        return this.uniqueDeviceId;
    }

    @Nullable
    public final String getVIDEO_SUPPORTED_COUNTRY_CODES() {
        return this.VIDEO_SUPPORTED_COUNTRY_CODES;
    }

    @Nullable
    public final String getXX_ACC_SERVICE() {
        return this.XX_ACC_SERVICE;
    }

    @Nullable
    public final String getXX_AERSERV_ENABLED() {
        return this.XX_AERSERV_ENABLED;
    }

    @Nullable
    public final String getXX_APP_UPDATE() {
        return this.XX_APP_UPDATE;
    }

    @Nullable
    public final String getXX_DEVICELOCAL_RESTRICTION() {
        return this.XX_DEVICELOCAL_RESTRICTION;
    }

    /**
     * Setting null clears the value, and no other field changes.
     */
    public final void setBITLABS_TOKEN(@Nullable String bitlabsToken) {
        this.BITLABS_TOKEN = bitlabsToken;
    }

    public final void setHIDE_POST_PROFILE_SCREEN(@Nullable String hidePostProfileScreen) {
        this.HIDE_POST_PROFILE_SCREEN = hidePostProfileScreen;
    }

    public final void setMaxOffers(int maxOffers) {
        this.maxOffers = maxOffers;
    }
}

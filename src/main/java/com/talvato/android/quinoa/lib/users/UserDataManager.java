package com.talvato.android.quinoa.lib.users;

import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;
import com.talvato.android.quinoa.lib.visit.BadAreaLocationValidator;
import com.talvato.android.quinoa.lib.visit.VisitLocationStatus;
import com.talvato.android.quinoa.lib.visitannotator.demographic.external.DemographicData;

import androidx.annotation.VisibleForTesting;

/**
 * Stores user identity, advertising and location flags in one multi-process shared preference
 * store; all writes use apply, so they are asynchronous.
 */
public class UserDataManager {

    static final String USER_ID_KEY = "user_email";
    static final String THIRD_PARTY_USER_ID = "third_party_user_id";
    static final String USER_ID_CREATION_TIMESTAMP_KEY = "user_email_creation_timestamp";
    private static final int THIRD_PARTY_USER_ID_MAX_LENGTH = 128;

    static final String AD_USER_ID_KEY = "ad_user_id";
    static final String AD_LIMIT_TRACKING_ENABLED_KEY = "ad_limit_tracking_enabled";

    static final String DEMOGRAPHIC_DATA_KEY = "demographic_data";

    static final String PHONE_IS_LOCATED_IN_US = "phone_is_located_in_us";

    static final String USER_STORE = "QuinoaUser";

    private SharedPreferences preferences;

    public UserDataManager(QuinoaContext context) {
        preferences = context.getMultiProcessSharedPreferences(USER_STORE);
    }

    /**
     * Accepts only non-null ids of 1 to 128 characters; for example, a 129-character id is
     * rejected.
     */
    private boolean isValidThirdPartyUserId(String userId) {
        return !TextUtils.isEmpty(userId) && userId.length() <= THIRD_PARTY_USER_ID_MAX_LENGTH;
    }

    /**
     * Gets the saved advertising id.
     * @return The advertising id, otherwise an empty string
     */
    public String getAdUserId() {
        return preferences.getString(AD_USER_ID_KEY, "");
    }

    /**
     * Gets the time at which the user id was saved.
     * @return The creation timestamp in milliseconds, otherwise 0
     */
    public long getCreationTimestamp() {
        return preferences.getLong(USER_ID_CREATION_TIMESTAMP_KEY, 0);
    }

    /**
     * Gets the previously saved demmographic data about the user.
     * @return A demographic data item
     */
    public DemographicData getDemographicData() {
        // With nothing saved, an empty JSON object is parsed, so a DemographicData with default
        // fields is returned rather than null.
        String demographicJsonData = preferences.getString(DEMOGRAPHIC_DATA_KEY, "{}");

        return GlobalGson.INSTANCE.fromJson(demographicJsonData, DemographicData.class);
    }

    /**
     * Whether the device was last found to be in the USA
     * @return The saved value, true if none was saved.
     */
    public boolean getIsInUnitedStates() {
        return preferences.getBoolean(PHONE_IS_LOCATED_IN_US, true);
    }

    /**
     * Gets a the user id for the third party SDK partner
     * @return The third party SDK userId otherwise an empty string
     */
    public String getThirdPartyUserId() {
        return preferences.getString(THIRD_PARTY_USER_ID, "");
    }

    /**
     * Gets the saved user id.
     * @return The user id, otherwise an empty string
     */
    public String getUserId() {
        return preferences.getString(USER_ID_KEY, "");
    }

    /**
     * Checks whether the user has Id and LAT values
     * @return True if the user has a saved ID and LAT configuration otherwise false
     */
    public boolean hasAdvertisingInfo() {
        // Both keys must be present; a saved id with no tracking flag still counts as missing.
        return preferences.contains(AD_USER_ID_KEY) && preferences.contains(AD_LIMIT_TRACKING_ENABLED_KEY);
    }

    /**
     * Checks whether the user Id is set.
     * @return True if a non-empty user id is saved, otherwise false
     */
    public boolean hasUserId() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Whether the user has limited ad tracking or not.
     * @return True if the user has limited ad tracking, otherwise false
     */
    public boolean isLimitAdTrackingEnabled() {
        return preferences.getBoolean(AD_LIMIT_TRACKING_ENABLED_KEY, false);
    }

    /**
     * Removes the existing User ID from the stored configuration.
     */
    public void removeUserId() {
        SharedPreferences.Editor preferenceEditor = preferences.edit();

        // The id and its timestamp are removed together so a stale creation time never outlives
        // its id.
        preferenceEditor.remove(USER_ID_KEY);
        preferenceEditor.remove(USER_ID_CREATION_TIMESTAMP_KEY);
        preferenceEditor.apply();
    }

    /**
     * Saves the advertising id to the preferences
     * @param adUserId The ad user id to be saved.
     * @param limitAdTrackingEnabled Whether limiting tracking for advertising is enabled or not.
     */
    public void saveAdvertisingInfo(String adUserId, boolean limitAdTrackingEnabled) {
        SharedPreferences.Editor preferenceEditor = preferences.edit();

        // Id and flag go into one editor so they are applied together, keeping hasAdvertisingInfo
        // consistent.
        preferenceEditor.putString(AD_USER_ID_KEY, adUserId);
        preferenceEditor.putBoolean(AD_LIMIT_TRACKING_ENABLED_KEY, limitAdTrackingEnabled);
        preferenceEditor.apply();
    }

    /**
     * Saves the demographic data about the user
     * @param demographicData The data about the user
     */
    public void saveDemographicData(DemographicData demographicData) {

        SharedPreferences.Editor preferenceEditor = preferences.edit();

        preferenceEditor.putString(DEMOGRAPHIC_DATA_KEY, GlobalGson.INSTANCE.toJson(demographicData));
        preferenceEditor.apply();
    }

    /**
     * Saves whether or not the device is in the USA
     * @param isInUnitedStates True if the device is in the USA
     */
    @VisibleForTesting
    public void saveIsInUnitedStates(Boolean isInUnitedStates) {
        SharedPreferences.Editor preferenceEditor = preferences.edit();

        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        preferenceEditor.putBoolean(PHONE_IS_LOCATED_IN_US, isInUnitedStates);
        preferenceEditor.apply();
    }

    /**
     * Saves the user id for the third party SDK partner.
     * @param thirdPartyUserId The third party user id.
     * @throws InvalidThirdPartyUserIdException if thirdPartyUserId is not valid
     */
    public void saveThirdPartyUserId(String thirdPartyUserId) throws InvalidThirdPartyUserIdException {

        // Invalid ids are rejected before any write, leaving the previously saved id unchanged.
        if (!isValidThirdPartyUserId(thirdPartyUserId)) {
            throw new InvalidThirdPartyUserIdException("Third Party userId is not valid");
        }

        SharedPreferences.Editor preferenceEditor = preferences.edit();
        preferenceEditor.putString(THIRD_PARTY_USER_ID, thirdPartyUserId);
        preferenceEditor.apply();
    }

    /**
     * Saves the user id with the current time as its creation time.
     * @param userId The user id to save.
     */
    public void saveUserId(String userId) {
         saveUserId(userId, System.currentTimeMillis());
    }

    public void saveUserId(String userId, long creationMillis) {
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        // toLowerCase uses the default locale, so results can differ between device locales for
        // some characters.
        preferenceEditor.putString(USER_ID_KEY, userId.replaceAll(" ", "").toLowerCase());
        preferenceEditor.putLong(USER_ID_CREATION_TIMESTAMP_KEY, creationMillis);
        preferenceEditor.apply();
    }


    /**
     * Any status other than LOCATION_OK, including rejected or unknown areas, saves false.
     */
    public void updateIsInUnitedStateFromLocation(Location location, BadAreaLocationValidator badAreaValidator) {

        // A location that passes the bad-area check counts as being in the US
        VisitLocationStatus locationStatus = badAreaValidator.validate(location, null);
        saveIsInUnitedStates(locationStatus == VisitLocationStatus.LOCATION_OK);
    }

}
